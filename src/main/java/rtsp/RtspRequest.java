package rtsp;

import android.net.Uri;

import java.util.Map;

public class RtspRequest {
    public final int method;
    public final Uri uri;
    public final Map<String, String> extraHeaders;
    public final RtspHeaders headers;

    public RtspRequest(int method, Uri uri, Map<String, String> extraHeaders, RtspHeaders headers) {
        this.method = method;
        this.uri = uri;
        this.extraHeaders = extraHeaders;
        this.headers = headers;
    }
}
