package app.device

/** The session failed to open. */
class OpenFailure : OpenState
