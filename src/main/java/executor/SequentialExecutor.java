package executor;

import java.util.concurrent.Executor;

import app.task.TaskRunner;

/** Runs tasks one at a time, on the caller's thread. */
public final class SequentialExecutor implements Executor {
    // TRUE on a thread while it runs one of this executor's tasks.
    public final ThreadLocal<Boolean> runningFlag = new ThreadLocal<>();

    @Override
    public synchronized void execute(Runnable task) {
        new TaskRunner(this, task, 17).run();
    }
}
