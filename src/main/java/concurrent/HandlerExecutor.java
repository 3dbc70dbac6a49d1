/*
 * Adapts a Handler to Executor: each task is posted to the handler's queue and runs later on its
 * Looper thread, not inside execute.
 */
package concurrent;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs tasks on a Handler's thread. */
public final class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
