package f2

import kotlinx.coroutines.flow.FlowCollector

/** Kind 0: hands each upstream value on to downstream. */
class q_2(private val downstream: FlowCollector<Any?>, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
