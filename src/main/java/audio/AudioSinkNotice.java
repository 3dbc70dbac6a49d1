package audio;

/** Payload of the track-release notice (AudioCallback kind 3). */
public class AudioSinkNotice {
}
