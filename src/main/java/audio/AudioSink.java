package audio;

import java.util.concurrent.ExecutorService;

/** Background AudioTrack releases: the pending count and the executor they share, under releaseLock. */
public final class AudioSink {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    /** Releases the track on the shared executor, made when none is left; the listener hears of it on the handler. */
    public static void releaseInBackground(android.media.AudioTrack track, android.os.Handler handler, listeners.ReleaseListener listener) {
        synchronized (releaseLock) {
            if (releaseExecutor == null) {
                releaseExecutor = java.util.concurrent.Executors.newSingleThreadExecutor();
            }
            pendingReleaseCount++;
            releaseExecutor.execute(new app.dispatch.DispatchRunnable(track, handler, listener, 2));
        }
    }
}
