// Stands in for Flutter's Scribe (stylus handwriting) plugin.
package io.flutter.plugin.editing;

public class g_2 {
    final boolean available;
    public int started;

    public g_2(boolean available) {
        this.available = available;
    }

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
