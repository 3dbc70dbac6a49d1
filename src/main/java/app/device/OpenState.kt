package app.device

/** A state a device session passes through while it opens. */
interface OpenState
