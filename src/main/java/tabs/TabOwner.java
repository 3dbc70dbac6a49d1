package tabs;

/** Owns a tab host and keeps its state. */
public final class TabOwner {
    public final Object state;

    public TabOwner(TabState state) {
        this.state = state;
    }
}
