package app.device

/** What SessionFactory.open gives at once: the session, or null when opening could not start. */
class OpenResult(val session: Session?)
