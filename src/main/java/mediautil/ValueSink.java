/*
 * Accepts one value of any type per call.
 */
package mediautil;

public interface ValueSink {
    void accept(Object value);
}
