package rtsp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** An RTSP npt range; only its start is kept. */
public final class RtspRange {
    public static final RtspRange DEFAULT = new RtspRange(0);
    private static final Pattern NPT = Pattern.compile("npt=(now|\\d+(?:\\.\\d*)?)-.*");
    public final long startTimeMs;

    private RtspRange(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    /** "npt=5.5-" starts at 5500 ms; "npt=now-" at 0. */
    public static RtspRange parse(String value) {
        Matcher m = NPT.matcher(value);
        if (!m.matches()) {
            throw parsing.ParserException.malformed("Range: " + value, null);
        }
        return m.group(1).equals("now") ? DEFAULT : new RtspRange(Math.round(Double.parseDouble(m.group(1)) * 1000));
    }
}
