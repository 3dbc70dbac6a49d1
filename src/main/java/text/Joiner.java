package text;

public final class Joiner {
    private final String separator;

    /** Kind 1 joins CharSequence parts as they are. */
    public Joiner(String separator, int kind) {
        this.separator = separator;
    }

    public String join(Iterable parts) {
        return String.join(separator, parts);
    }
}
