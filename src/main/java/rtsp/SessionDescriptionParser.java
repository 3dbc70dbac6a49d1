package rtsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import parsing.ParserException;

public final class SessionDescriptionParser {
    private static final Pattern LINE = Pattern.compile("([a-z])=(.*)");

    /**
     * Parses an SDP body into sections: the session's, then one per m= line. A section maps each
     * field letter to its value, and each a= attribute name to its value ("" for a flag).
     */
    public static List<Map<String, String>> parse(String body) {
        List<Map<String, String>> sections = new ArrayList<>();
        Map<String, String> section = new HashMap<>();
        sections.add(section);
        String[] lines = body.split("\r?\n");
        if (!lines[0].equals("v=0")) {
            throw ParserException.malformed("SDP without v=0", null);
        }
        for (String line : lines) {
            Matcher m = LINE.matcher(line);
            if (!m.matches()) {
                throw ParserException.malformed("SDP line: " + line, null);
            }
            String value = m.group(2);
            int colon = value.indexOf(':');
            if (m.group(1).equals("m")) {
                sections.add(section = new HashMap<>());
            }
            if (!m.group(1).equals("a")) {
                section.put(m.group(1), value);
            } else if (colon < 0) {
                section.put(value, "");
            } else {
                section.put(value.substring(0, colon), value.substring(colon + 1));
            }
        }
        return sections;
    }
}
