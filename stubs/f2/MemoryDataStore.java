// Stands in for androidx DataStore: an in-memory store of one value, updated through a suspend transform.
package f2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class MemoryDataStore implements g_2 {
    private Object value;

    public MemoryDataStore(Object value) {
        this.value = value;
    }

    @Override
    public Flow getData() {
        return (collector, continuation) -> collector.emit(value, continuation);
    }

    @Override
    public Object updateData(Function2 transform, Continuation continuation) {
        Object result = transform.invoke(value, continuation);
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            value = result;
        }
        return result;
    }
}
