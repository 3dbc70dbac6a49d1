package mapping;

/** Value conversion. */
public final class Converters {
    private Converters() {
    }

    /** The value as JSON: maps, collections and arrays become JSON objects and arrays. */
    public static Object convert(Object value) {
        return org.json.JSONObject.wrap(value);
    }
}
