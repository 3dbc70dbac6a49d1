package app.storage

/** What to load or open. */
class OpenRequest
