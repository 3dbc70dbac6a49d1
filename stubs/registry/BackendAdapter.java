// Stand-in for datatransport's backend wrapper: decorate tags an event with the backend's name.
package registry;

import events.EventPayload;
import java.util.HashMap;
import java.util.Map;

public final class BackendAdapter implements backends.TransportBackend {
    public final String name;

    public BackendAdapter(String name) {
        this.name = name;
    }

    public EventPayload decorate(EventPayload payload) {
        Map<String, String> fields = new HashMap<>(payload.fields);
        fields.put("backend", name);
        return new EventPayload(fields);
    }
}
