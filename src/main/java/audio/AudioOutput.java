package audio;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The audio sink: the current track's event token, the listener (a PluginDispatcher whose delegate
 * is the audio renderer), the output configuration and the wrapped AudioTrack.
 */
public class AudioOutput {
    /** AudioTrack releases still pending, over all sinks. */
    public static final AtomicInteger pendingReleaseCount = new AtomicInteger();
    public Object activeEvent;
    public app.plugin.PluginDispatcher listener;
    public OutputConfig configuration;
    public TrackWrapper trackHolder;
    public long lastFeedElapsedRealtimeMs;
    public boolean listenerEnabled;
    public boolean drainSignaled;
}
