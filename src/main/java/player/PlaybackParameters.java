package player;

/** Playback speed and pitch. */
public record PlaybackParameters(float speed, float pitch) {
}
