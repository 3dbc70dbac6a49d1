package tabs;

/** The tab state: the selected tab and the pager. */
public final class TabState {
    public final TabPager pager;
    public String selectedTab;

    public TabState(TabPager pager) {
        this.pager = pager;
    }
}
