// Stand-in for androidx emoji2's load callback: passes the outcome on, then shuts the load's executor down.
package emoji;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoadCallback {
    private final fonts.LoaderCallback callback;
    private final ThreadPoolExecutor executor;

    public LoadCallback(fonts.LoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(byte[] font) {
        callback.onLoaded(font);
        executor.shutdown();
    }

    public void onFailed(Throwable throwable) {
        callback.onFailed(throwable);
        executor.shutdown();
    }
}
