package pipeline;

/** A capture stage: active picks between two runnables, processor handles frames. */
public final class CaptureStage {
    public boolean active;
    public final FrameProcessor processor;

    public CaptureStage(FrameProcessor processor) {
        this.processor = processor;
    }
}
