package relay;

public interface ResultSink {
    void deliver(Object result);
}
