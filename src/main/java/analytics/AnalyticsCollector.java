package analytics;

/** The session's analytics collector: the queue tracker and the player it resolves against. */
public final class AnalyticsCollector {
    public final tracking.QueueTracker queueTracker = new tracking.QueueTracker();
    public final player.Player player;

    public AnalyticsCollector(player.Player player) {
        this.player = player;
    }
}
