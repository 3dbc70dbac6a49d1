package k0;

import java.util.Map;

/** A read-only copy of a config. */
public class l1_2 {
    public final Map<g_2, Object> options;

    l1_2(Map<g_2, Object> options) {
        this.options = options;
    }

    public static l1_2 n(j1_2 config) {
        return new l1_2(Map.copyOf(config.options));
    }
}
