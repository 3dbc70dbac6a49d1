package collect;

import java.util.AbstractMap;
import java.util.Arrays;

/** An immutable map over an array of alternating keys and values, in their order. */
public final class ArrayFrozenMap<K, V> extends AbstractMap<K, V> {
    private final Object[] table;

    ArrayFrozenMap(Object[] table) {
        this.table = table;
    }

    /** The map of the first size pairs; the third argument is not used. */
    public static ArrayFrozenMap create(int size, Object[] keysAndValues, Object unused) {
        return new ArrayFrozenMap(Arrays.copyOf(keysAndValues, size * 2));
    }

    @Override
    public FrozenSet<Entry<K, V>> entrySet() {
        return half(true);
    }

    @Override
    public FrozenSet<K> keySet() {
        return half(false);
    }

    private FrozenSet half(boolean entries) {
        Object[] items = new Object[table.length / 2];
        for (int i = 0; i < items.length; i++) {
            items[i] = entries ? new SimpleImmutableEntry<>(table[2 * i], table[2 * i + 1]) : table[2 * i];
        }
        return new FrozenSet<>(new ArrayFrozenList<>(items));
    }
}
