package app.device

/** What opening gave: the device and its session, or both null. */
data class OpenOutcome(val device: Any?, val session: Session?)
