package scanner;

/** The scanner's event stream; the sink is null while nobody listens. */
public class ScanEventStream {
    public channel.EventSink eventSink;
}
