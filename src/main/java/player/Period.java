package player;

/** A period of the player's media, named by its uid. */
public final class Period {
    public Object uid;
}
