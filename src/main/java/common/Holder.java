package common;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import rtsp.RtspClient;

/** A pair. With an RtspClient as second, it also takes that client's RTSP replies. */
public class Holder {
    public final Object first;
    public final Object second;

    public Holder(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
    }

    /** DESCRIBE answered (first: the headers, second: the SDP sections): sets up the first track. */
    public void onDescriptionReceived(Holder description) {
        RtspClient client = (RtspClient) second;
        List<Map<String, String>> sdp = (List) description.second;
        String control = sdp.size() > 1 ? sdp.get(1).get("control") : null;
        Uri track = control == null ? client.uri : rtsp.RtspMessages.resolve(client.uri, control);
        client.messageSender.send(client.messageSender.buildRequest(10, client.sessionId,
                Collections.singletonMap("Transport", "RTP/AVP/TCP;unicast;interleaved=0-1"), track));
    }

    /** PAUSE answered: plays again from the pending position. */
    public void onResponseAcknowledged() {
        RtspClient client = (RtspClient) second;
        client.play(client.pendingPosition);
    }
}
