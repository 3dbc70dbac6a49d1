package w7

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/** A kotlinx Flow as a ze.g_2. */
class a_2(private val flow: Flow<Any?>) : ze.g_2 {
    override fun c(collector: ze.h_2, continuation: ae.d_2): Any? =
        suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
}
