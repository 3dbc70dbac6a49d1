// Stands in for androidx DataStore: getData its data flow, h an update through a suspend transform.
package f2;

public interface g_2 {
    ze.g_2 getData();

    Object h(ke.p_2 transform, ce.h_2 continuation);
}
