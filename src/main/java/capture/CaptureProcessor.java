/*
 * Single-method contract that takes one CaptureItem per call.
 */
package capture;

public interface CaptureProcessor {
    void process(CaptureItem item);
}
