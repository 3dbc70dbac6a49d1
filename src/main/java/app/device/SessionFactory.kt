package app.device

/** Starts opening the device id; ready is an extra condition to wait for. */
fun interface SessionFactory {
    fun open(id: String, params: OpenParams, ready: () -> Boolean): OpenResult
}
