/*
 * Keeps one process-wide store of sign-in values in a private SharedPreferences file. Reads
 * through b() and e() take lock a around each access, and e gives null for a missing key. f builds
 * keys as prefix, colon, id, so "user" and "42" give "user:42".
 */
package app.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/** Sign-in data of the application, kept in SharedPreferences and guarded by a. */
public class b_2 {
    static b_2 shared;
    public final ReentrantLock a = new ReentrantLock();
    public final SharedPreferences b;

    b_2(Context context) {
        b = context.getSharedPreferences("app.signin", Context.MODE_PRIVATE);
    }

    public static synchronized b_2 a(Context context) {
        if (shared == null) {
            // Only the application context is stored, so the static instance does not keep a
            // caller's activity alive.
            shared = new b_2(context.getApplicationContext());
        }
        return shared;
    }

    public Map<String, ?> b() {
        a.lock();
        try {
            return b.getAll();
        } finally {
            a.unlock();
        }
    }

    public String e(String key) {
        a.lock();
        try {
            return b.getString(key, null);
        } finally {
            a.unlock();
        }
    }

    public static String f(String prefix, String id) {
        return prefix + ":" + id;
    }
}
