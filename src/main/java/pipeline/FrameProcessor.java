package pipeline;

/** Processes the frames of a stage. */
public interface FrameProcessor {
    void process(frames.Frame frame);
}
