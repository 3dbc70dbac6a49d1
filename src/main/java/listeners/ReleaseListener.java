package listeners;

/** Learns that a background AudioTrack release has finished. */
public interface ReleaseListener {
    void onReleased();
}
