package rtsp;

import android.net.Uri;

import collect.ArrayFrozenList;
import collect.FrozenListBuilder;
import parsing.ParserException;

/** One track's RTP-Info entry: its uri, first sequence number and RTP time (-1 when absent). */
public final class TrackTimings {
    public final Uri uri;
    public final int sequenceNumber;
    public final long rtpTimestamp;

    private TrackTimings(Uri uri, int sequenceNumber, long rtpTimestamp) {
        this.uri = uri;
        this.sequenceNumber = sequenceNumber;
        this.rtpTimestamp = rtpTimestamp;
    }

    /** "url=track1;seq=45;rtptime=9000,url=..." gives one timing a track, its url resolved against the session's. */
    public static ArrayFrozenList parse(Uri sessionUri, String rtpInfo) {
        FrozenListBuilder timings = new FrozenListBuilder(2);
        for (String entry : rtpInfo.split(",")) {
            String url = null;
            int seq = -1;
            long time = -1;
            try {
                for (String field : entry.split(";")) {
                    String[] pair = field.trim().split("=", 2);
                    if (pair[0].equals("url")) {
                        url = pair[1];
                    } else if (pair[0].equals("seq")) {
                        seq = Integer.parseInt(pair[1]);
                    } else if (pair[0].equals("rtptime")) {
                        time = Long.parseLong(pair[1]);
                    }
                }
            } catch (RuntimeException e) {
                throw ParserException.malformed("RTP-Info: " + entry, e);
            }
            if (url == null || seq < 0 && time < 0) {
                throw ParserException.malformed("RTP-Info: " + entry, null);
            }
            timings.add(new TrackTimings(RtspMessages.resolve(sessionUri, url), seq, time));
        }
        return timings.build();
    }
}
