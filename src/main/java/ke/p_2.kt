package ke

import kotlin.coroutines.Continuation

/** A suspend transform of one value, in its compiled (value, continuation) form. */
interface p_2 : (Any?, Continuation<Any?>) -> Any?
