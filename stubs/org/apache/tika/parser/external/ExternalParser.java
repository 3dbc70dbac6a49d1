// Stand-in for Tika's ExternalParser: c reads a program's output into metadata by the parser's patterns.
package org.apache.tika.parser.external;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.tika.metadata.Metadata;

public class ExternalParser {
    /** Pattern -> metadata name; an empty name takes name and value from groups 1 and 2. */
    public final Map<Pattern, String> metadataPatterns = new LinkedHashMap<>();

    public static void c(ExternalParser parser, InputStream stream, Metadata metadata) {
        new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).lines().forEach(line ->
                parser.metadataPatterns.forEach((pattern, name) -> {
                    Matcher m = pattern.matcher(line);
                    if (!m.find()) {
                        return;
                    }
                    if (name.isEmpty()) {
                        metadata.add(m.group(1), m.group(2));
                    } else {
                        metadata.add(name, m.groupCount() > 0 ? m.group(1) : m.group());
                    }
                }));
    }
}
