package w7

import kotlinx.coroutines.flow.Flow

/** A kotlinx Flow under its short name. */
class a_2(private val flow: Flow<Any?>) : Flow<Any?> by flow
