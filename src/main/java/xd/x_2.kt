@file:JvmName("x_2")

package xd

/** Kotlin's set minus: the elements of a not in b. */
fun a(a: Set<Any?>, b: Iterable<Any?>): Set<Any?> = a - b
