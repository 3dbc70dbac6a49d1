package playback;

import android.os.Handler;

/**
 * Posts audio events to the listener on the handler's thread; with no handler the events are
 * dropped.
 */
public class AudioEventDispatcher {
    public final Handler handler;
    public final functional.ObjectConsumer listener;

    public AudioEventDispatcher(Handler handler, functional.ObjectConsumer listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
