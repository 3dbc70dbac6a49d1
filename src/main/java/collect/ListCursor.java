/*
 * Forwards every read and move to the wrapped iterator, so positions and indexes match it exactly.
 * remove, set and add throw UnsupportedOperationException instead, so the FrozenList cannot change
 * through this cursor.
 */
package collect;

import java.util.ListIterator;

/**
 * The list iterator of a FrozenList: it moves both ways and changes nothing.
 */
public final class ListCursor<E> implements ListIterator<E> {
    private final ListIterator<E> inner;

    ListCursor(ListIterator<E> inner) {
        this.inner = inner;
    }

    public boolean hasNext() { return inner.hasNext(); }
    public E next() { return inner.next(); }
    public boolean hasPrevious() { return inner.hasPrevious(); }
    public E previous() { return inner.previous(); }
    public int nextIndex() { return inner.nextIndex(); }
    public int previousIndex() { return inner.previousIndex(); }
    /**
     * Throws before inner is reached, so the wrapped iterator is never asked to change.
     */
    public void remove() { throw new UnsupportedOperationException(); }
    public void set(E e) { throw new UnsupportedOperationException(); }
    public void add(E e) { throw new UnsupportedOperationException(); }
}
