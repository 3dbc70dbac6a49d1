package tasks;

/** A task's state; the record itself is the lock its fields are read and written under. */
public class TaskRecord extends TaskCompletion implements TaskHandle {
    public final Object lock = this;
    public boolean canceled;
}
