package work;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.task.TaskRunner;

/** Runs a callable on an executor; its outcome completes task. */
public final class TaskHolder {
    public final threads.TaskFuture task = new threads.TaskFuture();

    public TaskHolder(Executor executor, Callable callable) {
        executor.execute(new TaskRunner(callable, this, 3));
    }
}
