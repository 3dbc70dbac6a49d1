package audio;

import java.util.concurrent.ExecutorService;

/** Background AudioTrack releases: the pending count and the executor they share, under releaseLock. */
public final class AudioSink {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
