package registry;

import java.util.Map;

/** Applies key/value entries to stage configs. */
public final class ComponentRegistry {
    /** Sets the entry's key to its value in the config; returns the value it replaces. */
    public Object apply(pipeline.StageConfig config, Map.Entry entry) {
        return config.options.put(entry.getKey(), entry.getValue());
    }
}
