package preview;

/** A preview stage: active picks between two runnables, processor handles frames. */
public final class PreviewStage {
    public boolean active;
    public final pipeline.FrameProcessor processor;

    public PreviewStage(pipeline.FrameProcessor processor) {
        this.processor = processor;
    }
}
