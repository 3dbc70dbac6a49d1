package tabs;

import java.util.ArrayList;
import java.util.List;

/** The pager: refresh() redraws the adapter's pages in position order when dirty marks a change. */
public final class TabPager {
    public final TabAdapter adapter = new TabAdapter();
    public final List<TabPage> shown = new ArrayList<>();
    public boolean dirty;

    public void refresh() {
        if (dirty) {
            shown.clear();
            for (int i = 0; i < adapter.pages.items.size(); i++) {
                shown.add(adapter.pages.items.valueAt(i));
            }
            dirty = false;
        }
    }
}
