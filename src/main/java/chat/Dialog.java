package chat;

/** A chat dialog with an id and an observable history. */
public final class Dialog {
    private final String id;
    private final androidx.lifecycle.b0_2 history;

    public Dialog(String id, androidx.lifecycle.b0_2 history) {
        this.id = id;
        this.history = history;
    }

    public String getId() {
        return id;
    }

    public androidx.lifecycle.b0_2 getHistory() {
        return history;
    }
}
