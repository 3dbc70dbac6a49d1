@file:JvmName("j_2")

package xd

/** Kotlin's toList. */
fun C(items: Iterable<Any?>): List<Any?> = items.toList()

/** Kotlin's toSet. */
fun G(items: Iterable<Any?>): Set<Any?> = items.toSet()
