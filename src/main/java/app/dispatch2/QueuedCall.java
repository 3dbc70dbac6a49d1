package app.dispatch2;

/** A queued call handed to the null-check hooks (kinds 0 and 1). */
public class QueuedCall {
}
