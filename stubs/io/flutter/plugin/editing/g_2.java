// Stands in for Flutter's Scribe (stylus handwriting) plugin.
package io.flutter.plugin.editing;

public class g_2 {
    public boolean available;
    public int started;

    public boolean a() {
        return available;
    }

    public void f() {
        if (!available) {
            throw new IllegalStateException("No stylus handwriting");
        }
        started++;
    }

    public boolean c() {
        return available;
    }
}
