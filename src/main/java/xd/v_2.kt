/*
 * Adapts a list iterator so iteration runs from its current position toward the start.
 */
package xd

/** Walks X backwards. */
class v_2(@JvmField val X: ListIterator<Any?>) : Iterator<Any?> {
    override fun hasNext() = X.hasPrevious()

    override fun next() = X.previous()
}
