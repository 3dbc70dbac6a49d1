package app.storage

import app.options.Options
import kotlinx.coroutines.Deferred

/** Opens a session from a request asynchronously. */
fun interface SessionStore {
    fun openAsync(request: OpenRequest, map: Map<*, *>, options: Options): Deferred<*>
}
