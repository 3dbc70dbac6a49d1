package output;

import android.view.Surface;

import effect.DefaultSurfaceProcessor;

/** Told that an output closes: forgets its surface and unregisters it from the renderer. */
public final class OutputCloseListener implements util.ValueConsumer {
    private final DefaultSurfaceProcessor processor;

    /** Variant 1 serves the default processor, 2 the dual one; both are handled alike. */
    public OutputCloseListener(DefaultSurfaceProcessor processor, effect.SurfaceOutput output, int variant) {
        this.processor = processor;
    }

    @Override
    public void accept(Object event) {
        Surface surface = (Surface) processor.outputSurfaces.remove(((camera.SurfaceOutputEvent) event).output);
        if (surface != null) {
            processor.renderer.unregisterOutputSurface(surface);
        }
    }
}
