package rtsp;

/** The server refused the transport asked for (RTSP 461). */
public class UnsupportedTransportException extends errors.RtspPlaybackException {
    public UnsupportedTransportException(String message) {
        super(message);
    }
}
