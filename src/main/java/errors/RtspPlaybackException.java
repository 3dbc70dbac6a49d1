package errors;

import java.io.IOException;

/** An RTSP playback error, reported to the session's listener. */
public class RtspPlaybackException extends IOException {
    public RtspPlaybackException(String message) {
        super(message);
    }

    public RtspPlaybackException(Throwable cause) {
        super(cause);
    }
}
