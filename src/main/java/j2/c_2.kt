package j2

import kotlin.coroutines.Continuation

/** Kind 0: runs the caller's transform for the store. */
class c_2(private val transform: ke.p_2, completion: Continuation<Any?>?, kind: Int) : ke.p_2 {
    override fun invoke(value: Any?, continuation: Continuation<Any?>): Any? = transform(value, continuation)
}
