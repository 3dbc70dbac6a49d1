// Stands in for the Flutter embedding's helper that throws a prefixed security error.
package io.flutter.plugin.editing;

import java.security.GeneralSecurityException;

/** Never returns normally. */
public final class j_2 {
    private j_2() {
    }

    public static void n(String value, String messagePrefix) throws GeneralSecurityException {
        throw new GeneralSecurityException(messagePrefix + value);
    }
}
