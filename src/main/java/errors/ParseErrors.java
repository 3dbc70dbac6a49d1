/*
 * Throws GeneralSecurityException with the given message.
 */
package errors;

import java.security.GeneralSecurityException;

/** Key parsing errors. */
public final class ParseErrors {
    private ParseErrors() {
    }

    /**
     * Always throws, so no code after a call to it runs.
     */
    public static void wrongTypeUrl(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }
}
