// Stands in for the camera library's image-reader interface.
package k0;

import android.view.Surface;
import java.util.concurrent.Executor;

public interface g1_2 {
    e0.e1_2 acquireLatestImage();

    void close();

    void d(f1_2 listener, Executor executor);

    int e();

    void f();

    int getHeight();

    Surface getSurface();

    int getWidth();

    int i();

    e0.e1_2 k();
}
