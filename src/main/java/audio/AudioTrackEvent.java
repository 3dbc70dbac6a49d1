package audio;

/** An event from one AudioTrack's stream callback; only the sink's activeEvent counts. */
public class AudioTrackEvent {
    public final AudioOutput sink;

    public AudioTrackEvent(AudioOutput sink) {
        this.sink = sink;
    }
}
