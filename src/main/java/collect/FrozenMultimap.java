package collect;

import java.util.Collection;
import java.util.Map;

/** An immutable map from a key to its ordered values; a missing key has no values. */
public final class FrozenMultimap {
    public final ArrayFrozenMap<Object, FrozenList> map;

    public FrozenMultimap(Map<?, ? extends Collection> values) {
        Object[] table = new Object[values.size() * 2];
        int i = 0;
        for (Map.Entry<?, ? extends Collection> entry : values.entrySet()) {
            table[i++] = entry.getKey();
            table[i++] = FrozenList.copyOf(entry.getValue());
        }
        map = new ArrayFrozenMap<>(table);
    }

    public FrozenList get(Object key) {
        FrozenList values = map.get(key);
        return values == null ? ArrayFrozenList.EMPTY : values;
    }
}
