// Stand-in for datatransport's event: its fields by name.
package events;

import java.util.Map;

public final class EventPayload {
    public final Map<String, String> fields;

    public EventPayload(Map<String, String> fields) {
        this.fields = Map.copyOf(fields);
    }
}
