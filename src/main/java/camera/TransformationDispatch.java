package camera;

/** Gives one transformation info to a listener. */
public final class TransformationDispatch implements Runnable {
    private final util.ValueConsumer listener;
    private final TransformationInfo info;

    /** Kind 0: info that already exists when the listener is installed. */
    public TransformationDispatch(util.ValueConsumer listener, TransformationInfo info, int kind) {
        this.listener = listener;
        this.info = info;
    }

    @Override
    public void run() {
        listener.accept(info);
    }
}
