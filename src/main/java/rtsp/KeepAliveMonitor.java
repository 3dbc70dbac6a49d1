package rtsp;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/** Sends OPTIONS every intervalMs once posted, so that the server keeps the session. */
public final class KeepAliveMonitor implements Runnable {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean started;
    private final RtspClient client;
    private final long intervalMs;

    public KeepAliveMonitor(RtspClient client, long intervalMs) {
        this.client = client;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        client.messageSender.send(client.messageSender.buildRequest(4, client.sessionId, Collections.emptyMap(), client.uri));
        handler.postDelayed(this, intervalMs);
    }
}
