@file:JvmName("r_2")

package xd

/** Kotlin's shared empty list. */
@JvmField
val X: List<Any?> = emptyList()
