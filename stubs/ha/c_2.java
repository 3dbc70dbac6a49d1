// Stands in for the embedding's Scribe channel holder.
package ha;

public class c_2 {
    public Object Y;
}
