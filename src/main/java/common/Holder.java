package common;

import android.net.Uri;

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

    /**
     * DESCRIBE answered (first: the headers, second: the SDP sections): keeps each media section's
     * track, its control resolved against Content-Base when given, and sets up the first.
     */
    public void onDescriptionReceived(Holder description) {
        RtspClient client = (RtspClient) second;
        List<Map<String, String>> sdp = (List) description.second;
        String contentBase = ((rtsp.RtspHeaders) description.first).get("Content-Base");
        Uri base = contentBase == null ? client.uri : Uri.parse(contentBase);
        client.tracks.clear();
        client.nextTrack = 0;
        for (Map<String, String> media : sdp.subList(1, sdp.size())) {
            String control = media.get("control");
            client.tracks.add(control == null ? client.uri : rtsp.RtspMessages.resolve(base, control));
        }
        if (client.tracks.isEmpty()) {
            client.tracks.add(client.uri);
        }
        client.setupNextTrack();
    }

    /** PAUSE answered: plays again from the pending position. */
    public void onResponseAcknowledged() {
        RtspClient client = (RtspClient) second;
        client.play(client.pendingPosition);
    }
}
