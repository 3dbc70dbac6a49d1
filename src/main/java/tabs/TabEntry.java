package tabs;

/** One tab's stored page, or null, and its position. */
public final class TabEntry {
    private final TabPage page;
    private final int position;

    public TabEntry(TabPage page, int position) {
        this.page = page;
        this.position = position;
    }

    public TabPage getPage() {
        return page;
    }

    public int getPosition() {
        return position;
    }
}
