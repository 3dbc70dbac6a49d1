/*
 * Pairs a long number with any object; both fields are final.
 */
package core;

public final class LongObjectPair {
    public final long number;
    public final Object value;

    public LongObjectPair(long number, Object value) {
        this.number = number;
        this.value = value;
    }
}
