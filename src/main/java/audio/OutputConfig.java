package audio;

/** The sink's output configuration; a PCM frame size of -1 means unknown. */
public class OutputConfig {
    public final int outputPcmFrameSize;
    public final TrackSettings trackSettings;

    public OutputConfig(int outputPcmFrameSize, int bufferSize) {
        this.outputPcmFrameSize = outputPcmFrameSize;
        this.trackSettings = new TrackSettings(bufferSize);
    }

    /** AudioTrack settings; bufferSize is in bytes. */
    public static final class TrackSettings {
        public final int bufferSize;

        TrackSettings(int bufferSize) {
            this.bufferSize = bufferSize;
        }
    }
}
