package mediautil;

/**
 * Time conversions of the media code; the unset marker passes through them unchanged.
 */
public final class MediaUtil {
    public static final long TIME_UNSET = -9223372036854775807L;

    private MediaUtil() {
    }

    public static long framesToDurationUs(long frames, int sampleRate) {
        return frames * 1_000_000L / sampleRate;
    }

    public static long usToMs(long us) {
        return us == TIME_UNSET ? us : us / 1000;
    }

    public static long msToUs(long ms) {
        return ms == TIME_UNSET ? ms : ms * 1000;
    }
}
