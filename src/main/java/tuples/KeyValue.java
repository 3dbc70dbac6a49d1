/*
 * Holds two values in final public fields, each set once by the constructor.
 */
package tuples;

/** An immutable pair. */
public final class KeyValue<A, B> {
    public final A first;
    public final B second;

    public KeyValue(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
