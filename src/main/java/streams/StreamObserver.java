package streams;

/** Receives the stream of messages on an observed topic. */
public interface StreamObserver {
}
