package tasks;

/** Unchecked wrapper of a task's failure. */
public class TaskFailure extends RuntimeException {
    public TaskFailure(Exception cause) {
        super(cause);
    }
}
