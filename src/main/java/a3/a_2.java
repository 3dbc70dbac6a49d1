package a3;

/** Error log with a throwable. */
public final class a_2 {
    public static void f(String tag, String msg, Throwable t) {
        android.util.Log.e(tag, msg, t);
    }
}
