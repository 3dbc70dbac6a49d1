/*
 * Builds the Authorization value for one RTSP request from a stored challenge: scheme 1 gives
 * Basic, and any other scheme value is answered as Digest from the realm and nonce in params.
 */
package auth;

import android.net.Uri;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/** An authentication challenge: scheme 1 Basic or 2 Digest, and its parameters (realm, nonce). */
public final class AuthInfo {
    public final int scheme;
    public final Map<String, String> params = new HashMap<>();

    public AuthInfo(int scheme) {
        this.scheme = scheme;
    }

    /** The Authorization value that answers this challenge for one request. */
    public String authorization(UserInfo user, int method, Uri uri) {
        if (scheme == 1) {
            // Basic uses standard Base64 of the UTF-8 "username:password", so "a:b" becomes
            // "YTpi".
            return "Basic " + Base64.getEncoder().encodeToString(bytes(user.username + ":" + user.password));
        }
        String realm = params.get("realm");
        String nonce = params.get("nonce");
        // The response is MD5 of HA1, nonce and HA2 joined by colons, with HA1 over username,
        // realm and password and HA2 over method name and uri. A missing realm or nonce joins as
        // "null".
        String response = md5(md5(user.username + ":" + realm + ":" + user.password) + ":" + nonce + ":"
                + md5(rtsp.RtspMessages.methodName(method) + ":" + uri));
        return "Digest username=\"" + user.username + "\", realm=\"" + realm + "\", nonce=\"" + nonce
                + "\", uri=\"" + uri + "\", response=\"" + response + "\"";
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(String text) {
        try {
            // Signum 1 reads the digest as positive, and %032x pads with zeros so leading zero
            // bytes still give 32 hex digits.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes(text))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
