package capture;

/** One captured frame to process. */
public class CaptureItem {
}
