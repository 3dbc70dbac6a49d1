package batching;

import java.util.List;

/** A batch of log events to send; each event is a map of its fields. */
public class EventBatch {
    public final List<Object> events;

    public EventBatch(List<Object> events) {
        this.events = events;
    }
}
