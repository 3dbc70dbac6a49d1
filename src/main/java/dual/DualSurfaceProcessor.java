package dual;

import android.graphics.SurfaceTexture;
import android.os.Handler;

/** A processor with a primary and a secondary camera input. */
public class DualSurfaceProcessor extends effect.DefaultSurfaceProcessor<DualRenderer> {
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;

    public DualSurfaceProcessor(DualRenderer renderer, Handler glHandler) {
        super(renderer, glHandler);
    }
}
