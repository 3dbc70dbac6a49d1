package tasks;

/**
 * Completion handle of a pending task: it completes with a result or with a failure.
 */
public class TaskCompletion {
    public boolean complete;
    public Object result;
    public Exception exception;

    public synchronized void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }
}
