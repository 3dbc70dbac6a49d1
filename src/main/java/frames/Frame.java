package frames;

/** One frame handed to a stage's processor. */
public final class Frame {
}
