package player;

/** A player listener. */
public interface PlayerListener {
    void onParametersChanged(PlaybackParameters parameters);
}
