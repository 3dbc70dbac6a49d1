package tabs;

/** Hosts the tabs; its owner keeps the tab state. */
public final class TabHost {
    public final TabOwner owner;

    public TabHost(TabOwner owner) {
        this.owner = owner;
    }
}
