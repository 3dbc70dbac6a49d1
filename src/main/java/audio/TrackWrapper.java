package audio;

/** Holds the sink's current AudioTrack. */
public class TrackWrapper {
    public final android.media.AudioTrack audioTrack;

    public TrackWrapper(android.media.AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
