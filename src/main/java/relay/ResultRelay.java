package relay;

import java.util.concurrent.Executor;

import app.task.TaskRunner;

/** Passes each result on to its delegate, on the executor. */
public final class ResultRelay implements util.ValueConsumer {
    public final ResultSink delegate;
    private final Executor executor;

    public ResultRelay(ResultSink delegate, Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void accept(Object result) {
        executor.execute(new TaskRunner(this, result, 23));
    }
}
