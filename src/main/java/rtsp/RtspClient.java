package rtsp;

import android.net.Uri;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import mediautil.MediaUtil;

/** One RTSP session: its state, its pending requests (by CSeq) and the listeners it reports to. */
public class RtspClient {
    public final shared.CompositeValue messageSender = new shared.CompositeValue(0, null, this);
    public final SparseArray<RtspRequest> pendingRequests = new SparseArray<>();
    public final StreamWriter messageChannel;
    public final String userAgent;
    public listeners.SessionListener sessionInfoListener;
    public PlaybackListener playbackListener;
    public KeepAliveMonitor keepAliveMonitor;
    public Uri uri;
    public String sessionId;
    // 0 before SETUP, 1 set up, 2 playing.
    public int state;
    public long sessionTimeoutMs = 60000;
    public long pendingPosition = MediaUtil.TIME_UNSET;
    public auth.UserInfo userInfo;
    public boolean authenticationAttempted;
    public auth.AuthInfo authenticationInfo;
    // The tracks of the session description, set up in order before PLAY.
    public final List<Uri> tracks = new ArrayList<>();
    public int nextTrack;

    public RtspClient(Uri uri, String userAgent, StreamWriter messageChannel) {
        this.uri = uri;
        this.userAgent = userAgent;
        this.messageChannel = messageChannel;
        userInfo = RtspMessages.parseUserInfo(uri);
    }

    public void onSetupCompleted() {
        if (nextTrack < tracks.size()) {
            setupNextTrack();
        } else {
            play(pendingPosition);
        }
    }

    /** Sends SETUP for the next track, on its own interleaved channel pair (0-1, 2-3, ...). */
    public void setupNextTrack() {
        int channel = 2 * nextTrack;
        messageSender.send(messageSender.buildRequest(10, sessionId, Collections.singletonMap("Transport",
                "RTP/AVP/TCP;unicast;interleaved=" + channel + "-" + (channel + 1)), tracks.get(nextTrack++)));
    }

    /** Sends PLAY from positionUs, or from the start when it is unset. */
    public void play(long positionUs) {
        double seconds = positionUs == MediaUtil.TIME_UNSET ? 0 : positionUs / 1e6;
        messageSender.send(messageSender.buildRequest(6, sessionId,
                Collections.singletonMap("Range", String.format(Locale.US, "npt=%.3f-", seconds)), uri));
    }

    public static void dispatchError(RtspClient client, errors.RtspPlaybackException error) {
        client.sessionInfoListener.onSessionError(error.getMessage(), error);
    }
}
