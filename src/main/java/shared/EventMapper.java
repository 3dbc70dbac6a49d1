package shared;

import maps.MapBuilder;
import tuples.KeyValue;

public final class EventMapper {
    /** The event as the event channel sends it: {name, data}. */
    public static Object map(plugin.EventPayload event) {
        return MapBuilder.mapOf(new KeyValue("name", event.name), new KeyValue("data", event.data));
    }
}
