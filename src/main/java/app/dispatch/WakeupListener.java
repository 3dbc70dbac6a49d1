package app.dispatch;

/** Told when the renderer should wake up and feed more data. */
public interface WakeupListener {
    void onWakeup();
}
