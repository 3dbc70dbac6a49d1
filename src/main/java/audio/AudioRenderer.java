package audio;

/**
 * The audio renderer: it reports audio events through its dispatcher and is woken through its
 * wakeup listener.
 */
public class AudioRenderer extends app.dispatch.BaseRenderer {
    public final playback.AudioEventDispatcher eventDispatcher;
    public app.dispatch.WakeupListener wakeupListener;

    public AudioRenderer(playback.AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
