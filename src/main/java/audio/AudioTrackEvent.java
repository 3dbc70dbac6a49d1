package audio;

/** An event from one AudioTrack's stream callback; only the sink's activeEvent counts. */
public class AudioTrackEvent {
    public final AudioOutput sink;
    public final Spec spec;

    public AudioTrackEvent(AudioOutput sink, int specValue) {
        this.sink = sink;
        this.spec = new Spec(specValue);
    }

    /** The track spec the event came with. */
    public static final class Spec {
        public final int value;

        Spec(int value) {
            this.value = value;
        }
    }
}
