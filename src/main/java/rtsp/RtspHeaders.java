package rtsp;

import collect.FrozenList;

/** Immutable RTSP headers under their canonical names. */
public class RtspHeaders {
    private static final String[] NAMES = {"Accept", "Authorization", "Content-Base", "CSeq", "Location", "Public", "Range",
            "RTP-Info", "Session", "Transport", "User-Agent", "WWW-Authenticate"};
    public final collect.FrozenMultimap values;

    public RtspHeaders(builders.HeaderBuilder builder) {
        values = new collect.FrozenMultimap(builder.values);
    }

    /** The first value of the header, or null. */
    public String get(String name) {
        FrozenList list = values.get(normalizeName(name));
        return list.isEmpty() ? null : (String) list.get(0);
    }

    /** The canonical spelling of a known name; other names stay as they are. */
    public static String normalizeName(String name) {
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }
}
