package tabs;

/** The pager's adapter. */
public final class TabAdapter {
    public final PageList pages = new PageList();
}
