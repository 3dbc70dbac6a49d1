// Stands in for the embedding's Scribe channel holder.
package ha;

public class c_2 {
    public final Object Y;

    public c_2(Object Y) {
        this.Y = Y;
    }
}
