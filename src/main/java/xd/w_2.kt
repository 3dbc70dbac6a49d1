package xd

/** A list seen from its end. */
class w_2(private val list: List<Any?>) : Iterable<Any?> {
    override fun iterator(): v_2 = v_2(list.listIterator(list.size))
}
