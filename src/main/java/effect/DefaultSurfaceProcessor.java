package effect;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

import concurrent.HandlerExecutor;

/** Feeds camera input surfaces through its renderer into output surfaces, on the GL thread. */
public class DefaultSurfaceProcessor<R extends DefaultRenderer> implements SurfaceTexture.OnFrameAvailableListener {
    public final R renderer;
    public final Handler glHandler;
    public final HandlerExecutor glExecutor;
    public final Map<SurfaceOutput, Surface> outputSurfaces = new HashMap<>();
    public int inputSurfaceCount;

    /** The renderer is initialized on the GL thread, the handler's. */
    public DefaultSurfaceProcessor(R renderer, Handler glHandler) {
        this.renderer = renderer;
        this.glHandler = glHandler;
        glExecutor = new HandlerExecutor(glHandler);
        glExecutor.execute(renderer::init);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        renderer.render(texture);
    }
}
