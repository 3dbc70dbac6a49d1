// Stands in for the GL renderer: keeps the state and surfaces that GL drawing uses, counts frames.
package effect;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {
    public boolean initialized;
    public Thread glThread;
    public int externalTextureId;
    public camera.TransformationInfo transformationInfo;
    public final List<Surface> outputSurfaces = new ArrayList<>();
    public int framesRendered;

    public void init() {
        glThread = Thread.currentThread();
        initialized = true;
    }

    public void registerOutputSurface(Surface surface) {
        outputSurfaces.add(surface);
    }

    public void unregisterOutputSurface(Surface surface) {
        outputSurfaces.remove(surface);
    }

    public void render(SurfaceTexture input) {
        framesRendered++;
    }
}
