package ze

/** A cold flow: c collects it into a collector, returning COROUTINE_SUSPENDED or Unit. */
interface g_2 {
    fun c(collector: h_2, continuation: ae.d_2): Any?
}
