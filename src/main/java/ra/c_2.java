package ra;

/** Joins two labels and two values into one message. */
public final class c_2 {
    public static String m(String a, Object b, String c, Object d) {
        return a + b + c + d;
    }
}
