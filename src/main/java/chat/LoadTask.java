package chat;

/** A pending chat load; its callback gets either the failure or the loaded list. */
public final class LoadTask {
    public final LoadListener callback;

    public LoadTask(LoadListener callback) {
        this.callback = callback;
    }
}
