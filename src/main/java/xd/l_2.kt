@file:JvmName("l_2")

package xd

/** A collection's size, else 10: the capacity for a list built from items. */
fun h(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
