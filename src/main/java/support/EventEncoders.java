package support;

/** The shared JSON encoder for event batches. */
public final class EventEncoders {
    public static encoders.JsonDataEncoder encoder = new encoders.JsonDataEncoder();

    private EventEncoders() {
    }
}
