/*
 * Gathers elements in an ArrayList; build() copies them into a new array, so later adds leave
 * built lists unchanged.
 */
package collect;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Collects elements in order; build() freezes them into an ArrayFrozenList.
 */
public final class FrozenListBuilder<E> {
    private final ArrayList<Object> items;

    public FrozenListBuilder(int initialCapacity) {
        items = new ArrayList<>(initialCapacity);
    }

    public FrozenListBuilder<E> add(E element) {
        // A null element throws NullPointerException here rather than at build.
        items.add(Objects.requireNonNull(element));
        return this;
    }

    public ArrayFrozenList<E> build() {
        // An empty builder yields the shared EMPTY instance.
        return items.isEmpty() ? ArrayFrozenList.EMPTY : new ArrayFrozenList<>(items.toArray());
    }
}
