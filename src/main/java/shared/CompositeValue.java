package shared;

import android.net.Uri;

import java.util.Map;

import rtsp.RtspClient;
import rtsp.RtspHeaders;
import rtsp.RtspMessages;
import rtsp.RtspRequest;

/**
 * A number, a content and an attachment. As the message sender of the RtspClient attached, the
 * number is the next CSeq and the content the last request sent; as a response, they are the
 * status, the headers and the body.
 */
public class CompositeValue {
    public int number;
    public Object content;
    public Object attachment;

    public CompositeValue(int number, Object content, Object attachment) {
        this.number = number;
        this.content = content;
        this.attachment = attachment;
    }

    /** A request with the next CSeq, and credentials once a challenge has been parsed. */
    public RtspRequest buildRequest(int method, String sessionId, Map<String, String> extraHeaders, Uri uri) {
        RtspClient client = (RtspClient) attachment;
        uri = RtspMessages.withoutUserInfo(uri);
        builders.HeaderBuilder headers = new builders.HeaderBuilder(client.userAgent, sessionId, number++);
        if (client.authenticationInfo != null && client.userInfo != null) {
            headers.add("Authorization", client.authenticationInfo.authorization(client.userInfo, method, uri));
        }
        for (Map.Entry<String, String> header : extraHeaders.entrySet()) {
            headers.add(header.getKey(), header.getValue());
        }
        return new RtspRequest(method, uri, extraHeaders, new RtspHeaders(headers));
    }

    /** Records the request as pending under its CSeq and sends it. */
    public void send(RtspRequest request) {
        RtspClient client = (RtspClient) attachment;
        content = request;
        client.pendingRequests.put(Integer.parseInt(request.headers.get("CSeq")), request);
        collect.FrozenListBuilder lines = new collect.FrozenListBuilder(8);
        lines.add(RtspMessages.methodName(request.method) + " " + request.uri + " RTSP/1.0");
        for (Object name : request.headers.values.map.keySet()) {
            for (Object value : request.headers.values.get(name)) {
                lines.add(name + ": " + value);
            }
        }
        lines.add("");
        lines.add("");
        client.messageChannel.send(lines.build());
    }

    /** Sends the last request again under a new CSeq. */
    public void retryLastRequest() {
        RtspRequest last = (RtspRequest) content;
        send(buildRequest(last.method, ((RtspClient) attachment).sessionId, last.extraHeaders, last.uri));
    }
}
