package callbacks;

import effect.DefaultSurfaceProcessor;

/** The transformation listener of a processor's input request: gives new info to the renderer. */
public final class CallbackAdapter implements util.ValueConsumer {
    private final DefaultSurfaceProcessor processor;

    /** Kind 18: the default processor's listener. */
    public CallbackAdapter(DefaultSurfaceProcessor processor, camera.CameraSurfaceRequest request, int kind) {
        this.processor = processor;
    }

    @Override
    public void accept(Object info) {
        processor.renderer.transformationInfo = (camera.TransformationInfo) info;
    }
}
