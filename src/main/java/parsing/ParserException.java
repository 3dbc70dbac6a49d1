/*
 * Unchecked exception for malformed input, carrying a message and a cause.
 */
package parsing;

/** Malformed media or protocol input. */
public class ParserException extends RuntimeException {
    private ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Returns the exception rather than throwing it, so the caller does the throw.
     */
    public static ParserException malformed(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
