package failures;

import java.security.GeneralSecurityException;

/** Parse failures; the cause is not passed on. */
public final class Failures {
    private Failures() {
    }

    public static void parseFailed(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }
}
