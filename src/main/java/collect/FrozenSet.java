package collect;

import java.util.AbstractSet;
import java.util.Iterator;

/** An immutable set over a list of distinct elements, in list order. */
public final class FrozenSet<E> extends AbstractSet<E> {
    private final FrozenList<E> items;

    FrozenSet(FrozenList<E> items) {
        this.items = items;
    }

    @Override
    public Iterator<E> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }

    /** An iterator whose remove() throws. */
    public Iterator<E> unmodifiableIterator() {
        return iterator();
    }
}
