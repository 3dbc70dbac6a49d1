package app.device

/** The session opened; device is the opened handle. */
class OpenSuccess(val device: Any) : OpenState
