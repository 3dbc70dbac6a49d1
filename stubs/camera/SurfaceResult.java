// Stands in for the camera's report that it is done with a provided surface.
package camera;

import android.view.Surface;

public class SurfaceResult {
    public final Surface surface;

    public SurfaceResult(Surface surface) {
        this.surface = surface;
    }
}
