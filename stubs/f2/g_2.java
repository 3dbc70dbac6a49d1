// Stands in for androidx DataStore: getData its data flow, updateData an update through a suspend transform.
package f2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface g_2 {
    Flow getData();

    Object updateData(Function2 transform, Continuation continuation);
}
