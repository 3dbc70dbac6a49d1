/*
 * Releases a dual processor's input surface and texture; the base releaser ignores the camera
 * request, which is passed as null.
 */
package dual;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class DualSurfaceReleaser extends effect.SurfaceReleaser {
    public DualSurfaceReleaser(DualSurfaceProcessor processor, SurfaceTexture texture, Surface surface) {
        super(processor, null, texture, surface);
    }
}
