package pipeline;

import java.util.HashMap;
import java.util.Map;

/** A stage configuration: its options by key. */
public final class StageConfig {
    public final Map<Object, Object> options = new HashMap<>();
}
