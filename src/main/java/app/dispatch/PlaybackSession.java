package app.dispatch;

/** A playback session; its analytics collector tracks the engine's queue. */
public final class PlaybackSession {
    public final analytics.AnalyticsCollector analyticsCollector;

    public PlaybackSession(PlaybackEngine engine) {
        this.analyticsCollector = new analytics.AnalyticsCollector(engine);
    }
}
