package rtsp;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import parsing.ParserException;

/** RTSP syntax: start lines, method codes and the values of structured headers. */
public final class RtspMessages {
    public static final Pattern statusLinePattern = Pattern.compile("RTSP/1\\.0 (\\d{3}) .*");
    public static final Pattern requestLinePattern = Pattern.compile("([A-Z_]+) (\\S+) RTSP/1\\.0");
    public static final String lineSeparator = "\r\n";
    // A method's code is its index here.
    private static final List<String> METHODS = Arrays.asList("", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER",
            "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");
    private static final Pattern SESSION = Pattern.compile("([\\w$.+-]+)(?:;\\s*timeout=(\\d{1,9}))?");
    private static final Pattern CHALLENGE = Pattern.compile("(Basic|Digest) .+");
    private static final Pattern PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    public static String methodName(int method) {
        return METHODS.get(method);
    }

    public static int parseMethod(String name) {
        int method = METHODS.indexOf(name);
        shared.Checks.checkArgument(method > 0);
        return method;
    }

    /** The codes of the known methods listed; none when the header is absent. */
    public static List<Integer> parsePublicHeader(String value) {
        List<Integer> methods = new ArrayList<>();
        for (String name : value == null ? new String[0] : value.split(",")) {
            int method = METHODS.indexOf(name.trim());
            if (method > 0) {
                methods.add(method);
            }
        }
        return methods;
    }

    /** "id;timeout=30" gives (30000 ms, "id"); without a timeout, 60 s. */
    public static core.LongObjectPair parseSessionHeader(String value) {
        Matcher m = SESSION.matcher(value);
        if (!m.matches()) {
            throw ParserException.malformed("Session: " + value, null);
        }
        return new core.LongObjectPair(m.group(2) == null ? 60000 : Long.parseLong(m.group(2)) * 1000, m.group(1));
    }

    /** A Basic (scheme 1) or Digest (scheme 2, with a nonce) challenge with a realm. */
    public static auth.AuthInfo parseAuthentication(String value) {
        auth.AuthInfo info = new auth.AuthInfo(value.startsWith("Digest ") ? 2 : 1);
        for (Matcher p = PARAM.matcher(value); p.find(); ) {
            info.params.put(p.group(1), p.group(2));
        }
        if (!CHALLENGE.matcher(value).matches() || !info.params.containsKey("realm")
                || info.scheme == 2 && !info.params.containsKey("nonce")) {
            throw ParserException.malformed("WWW-Authenticate: " + value, null);
        }
        return info;
    }

    /** The user and password of rtsp://user:password@host/..., decoded; else null. */
    public static auth.UserInfo parseUserInfo(Uri uri) {
        String info = uri.getEncodedUserInfo();
        int colon = info == null ? -1 : info.indexOf(':');
        return colon < 0 ? null : new auth.UserInfo(Uri.decode(info.substring(0, colon)), Uri.decode(info.substring(colon + 1)));
    }

    /** The uri as requests carry it: without user info. */
    public static Uri withoutUserInfo(Uri uri) {
        String info = uri.getEncodedUserInfo();
        return info == null ? uri : uri.buildUpon().encodedAuthority(uri.getEncodedAuthority().substring(info.length() + 1)).build();
    }

    /** An absolute url, or a relative one appended to base's path. */
    public static Uri resolve(Uri base, String url) {
        return url.startsWith("rtsp://") ? Uri.parse(url) : base.buildUpon().appendEncodedPath(url).build();
    }
}
