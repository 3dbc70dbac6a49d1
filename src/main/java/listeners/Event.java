package listeners;

/** An event that a listener set calls once for each listener. */
public interface Event {
    void invoke(Object listener);
}
