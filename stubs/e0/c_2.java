// Stands in for a camera image reader: images come through offer(), not from a sensor.
package e0;

import android.view.Surface;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Unlike Android's ImageReader, acquireLatestImage here drops older queued images without closing
 * them, and the stub never enforces maxImages.
 */
public class c_2 implements k0.g1_2 {
    public final ArrayDeque<e1_2> images = new ArrayDeque<>();
    public final int width, height, format, maxImages;
    public Surface surface;
    k0.f1_2 listener;
    Executor executor;

    public c_2(int width, int height, int format, int maxImages) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
    }

    public void offer(e1_2 image) {
        images.add(image);
        if (listener != null) {
            executor.execute(() -> listener.a(this));
        }
    }

    public e1_2 acquireLatestImage() {
        e1_2 latest = images.pollLast();
        images.clear();
        return latest;
    }

    public void close() {
        images.clear();
        f();
    }

    public void d(k0.f1_2 listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    public int e() {
        return format;
    }

    public void f() {
        listener = null;
    }

    public int getHeight() {
        return height;
    }

    public Surface getSurface() {
        return surface;
    }

    public int getWidth() {
        return width;
    }

    public int i() {
        return maxImages;
    }

    public e1_2 k() {
        return images.poll();
    }
}
