// Stands in for the Flutter event channel's sink.
package channel;

public interface EventSink {
    void success(Object event);

    void error(String code, String message, Object details);
}
