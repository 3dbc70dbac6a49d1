package app.dispatch;

import java.util.ArrayList;
import java.util.List;

/** The player engine: the period uids of its timeline, the period it plays and its parameters. */
public class PlaybackEngine implements player.Player {
    public final List<Object> timeline = new ArrayList<>();
    public Object currentPeriodUid;
    public player.PlaybackParameters parameters;

    /** A snapshot of the timeline's period uids. */
    public List<Object> getCurrentState() {
        return List.copyOf(timeline);
    }

    @Override
    public void getCurrentPeriod(player.Period period) {
        period.uid = currentPeriodUid;
    }
}
