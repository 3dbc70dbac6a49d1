package tracking;

import collect.FrozenList;
import java.util.List;
import media.PeriodId;
import player.Period;

/** Tracks the media-period queue: the playing, reading and current ids. */
public final class QueueTracker {
    public FrozenList queue = collect.ArrayFrozenList.EMPTY;
    public PeriodId playingId;
    public PeriodId readingId;
    public PeriodId currentId;
    public Period period = new Period();

    /** The id of the player's period: the playing id if it matches, else the queue's first match, else null. */
    public static PeriodId resolveCurrentId(player.Player player, FrozenList queue, PeriodId playingId, Period period) {
        player.getCurrentPeriod(period);
        if (playingId != null && playingId.periodUid.equals(period.uid)) {
            return playingId;
        }
        for (Object id : queue) {
            if (((PeriodId) id).periodUid.equals(period.uid)) {
                return (PeriodId) id;
            }
        }
        return null;
    }

    /** Forgets each id whose period has left the engine's timeline. */
    public void update(List<Object> timeline) {
        playingId = kept(playingId, timeline);
        readingId = kept(readingId, timeline);
        currentId = kept(currentId, timeline);
    }

    private static PeriodId kept(PeriodId id, List<Object> timeline) {
        return id == null || timeline.contains(id.periodUid) ? id : null;
    }
}
