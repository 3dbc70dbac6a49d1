package f2

/** Kind 0: hands each upstream value on to downstream. */
class q_2(private val downstream: ze.h_2, kind: Int) : ze.h_2 {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
