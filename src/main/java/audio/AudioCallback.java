package audio;

/**
 * One audio event, posted on the event dispatcher's handler; run() hands it to the dispatcher's
 * listener. Kind 0 is a buffer report, 3 a track-release notice (value: the AudioSinkNotice) and 8
 * an audio sink error (value: the exception).
 */
public final class AudioCallback implements Runnable {
    public final playback.AudioEventDispatcher dispatcher;
    public final int kind;
    public final Object value;
    public int bufferSize;
    public long bufferDurationMs;
    public long msSinceLastFeed;

    public AudioCallback(playback.AudioEventDispatcher dispatcher, int bufferSize, long bufferDurationMs, long msSinceLastFeed) {
        this(dispatcher, null, 0);
        this.bufferSize = bufferSize;
        this.bufferDurationMs = bufferDurationMs;
        this.msSinceLastFeed = msSinceLastFeed;
    }

    public AudioCallback(playback.AudioEventDispatcher dispatcher, Object value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.listener.accept(this);
    }
}
