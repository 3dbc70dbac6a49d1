// Stand-in for datatransport's scheduler: backends by name, a guard, and the stored events by context.
package transport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("EventScheduler");
    public final Map<String, backends.TransportBackend> backendRegistry = new HashMap<>();
    public final Guard guard = new Guard();
    public final Map<events.TransportContext, List<events.EventPayload>> store = new HashMap<>();
}
