/*
 * Mutable config store that maps option keys to values.
 */
package k0;

import java.util.HashMap;

/** A mutable config: option values by key. */
public class j1_2 {
    public final HashMap<g_2, Object> options = new HashMap<>();

    public static j1_2 p() {
        return new j1_2();
    }

    public Object h(g_2 option, Object defaultValue) {
        // A key stored with a null value returns null, not the default.
        return options.getOrDefault(option, defaultValue);
    }

    public void v(g_2 option, Object value) {
        // Replaces any earlier value for the key; l1_2.n copies with Map.copyOf, which rejects
        // null values.
        options.put(option, value);
    }
}
