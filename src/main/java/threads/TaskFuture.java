package threads;

/** The completion of a task run by a work.TaskHolder. */
public class TaskFuture extends tasks.TaskCompletion {
}
