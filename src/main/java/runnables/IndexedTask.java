package runnables;

/** Runnable whose kind picks its task; kind 20 tells a ReleaseListener that its release is done. */
public final class IndexedTask implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                ((listeners.ReleaseListener) target).onReleased();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
