/*
 * Receives a session error as a message and its causing throwable.
 */
package listeners;

public interface SessionListener {
    void onSessionError(String message, Throwable cause);
}
