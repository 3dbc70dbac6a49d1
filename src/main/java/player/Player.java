package player;

/** The player abstraction. */
public interface Player {
    /** Writes the player's current period into period. */
    void getCurrentPeriod(Period period);
}
