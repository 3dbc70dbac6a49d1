package builders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Collects RTSP header values under their canonical names, in order. */
public class HeaderBuilder {
    public final LinkedHashMap<String, List<String>> values;

    public HeaderBuilder(int capacity) {
        values = new LinkedHashMap<>(capacity);
    }

    /** The headers of every message: CSeq, User-Agent and, within a session, Session. */
    public HeaderBuilder(String userAgent, String sessionId, int cseq) {
        this(11);
        add("CSeq", String.valueOf(cseq));
        add("User-Agent", userAgent);
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public void add(String name, String value) {
        values.computeIfAbsent(rtsp.RtspHeaders.normalizeName(name.trim()), k -> new ArrayList<>()).add(value.trim());
    }

    /** Adds "Name: value" lines, split at the first ':'. */
    public void addAll(List lines) {
        for (Object line : lines) {
            String text = (String) line;
            int colon = text.indexOf(':');
            shared.Checks.checkArgument(colon > 0);
            add(text.substring(0, colon), text.substring(colon + 1));
        }
    }
}
