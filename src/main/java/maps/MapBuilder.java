package maps;

import java.util.LinkedHashMap;
import java.util.Map;

import tuples.KeyValue;

public final class MapBuilder {
    /** A map of the pairs in their order; a later pair replaces an earlier one with its key. */
    public static <K, V> Map<K, V> mapOf(KeyValue... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (KeyValue pair : pairs) {
            map.put((K) pair.first, (V) pair.second);
        }
        return map;
    }
}
