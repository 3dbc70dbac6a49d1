// Stands in for androidx DataStore: an in-memory store of one value, updated through a suspend transform.
package f2;

public final class MemoryDataStore implements g_2 {
    private Object value;

    public MemoryDataStore(Object value) {
        this.value = value;
    }

    @Override
    public ze.g_2 getData() {
        return (collector, continuation) -> collector.emit(value, continuation);
    }

    @Override
    public Object h(ke.p_2 transform, ce.h_2 continuation) {
        Object result = transform.invoke(value, continuation);
        if (result != be.a_2.COROUTINE_SUSPENDED) {
            value = result;
        }
        return result;
    }
}
