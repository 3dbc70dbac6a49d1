package ae

import kotlin.coroutines.Continuation

/** The continuation of a suspend call. */
interface d_2 : Continuation<Any?>
