package collect;

import java.util.AbstractList;
import java.util.Collection;

/**
 * An immutable list: the mutators inherited from AbstractList throw UnsupportedOperationException.
 */
public abstract class FrozenList<E> extends AbstractList<E> {
    /** An immutable copy of the elements, in their order; a FrozenList is returned as it is. */
    public static FrozenList copyOf(Collection elements) {
        if (elements instanceof FrozenList) {
            return (FrozenList) elements;
        }
        return elements.isEmpty() ? ArrayFrozenList.EMPTY : new ArrayFrozenList(elements.toArray());
    }

    @Override
    public ListCursor<E> listIterator(int index) {
        return new ListCursor<>(super.listIterator(index));
    }
}
