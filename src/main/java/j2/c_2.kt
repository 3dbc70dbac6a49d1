package j2

import kotlin.coroutines.Continuation

/** Kind 0: runs the caller's transform for the store. */
class c_2(
    private val transform: (Any?, Continuation<Any?>) -> Any?,
    completion: Continuation<Any?>?,
    kind: Int,
) : (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(value: Any?, continuation: Continuation<Any?>): Any? = transform(value, continuation)
}
