package mediautil;

/** Handles one listener event. */
public interface ListenerEvent {
    void handleEvent(Object event);
}
