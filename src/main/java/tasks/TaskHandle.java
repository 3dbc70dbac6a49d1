package tasks;

/** A handle to an asynchronous task. */
public interface TaskHandle {
}
