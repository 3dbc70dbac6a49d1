/*
 * Ties one sink-side event to the AudioOutput that raised it.
 */
package audio;

/** A sink-side event. */
public class StreamEvent {
    public final AudioOutput sink;

    public StreamEvent(AudioOutput sink) {
        this.sink = sink;
    }
}
