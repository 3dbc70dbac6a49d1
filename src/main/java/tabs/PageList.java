package tabs;

import android.util.SparseArray;

/** The adapter's pages by position. */
public final class PageList {
    public final SparseArray<TabPage> items = new SparseArray<>();
}
