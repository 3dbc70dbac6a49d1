/*
 * Declares three asynchronous loads, each returning a Deferred at once whose value arrives when
 * the load completes.
 */
package app.storage

import app.options.Options
import kotlinx.coroutines.Deferred

/** Loads data asynchronously. */
interface DataLoader {
    fun loadAsync(map: Map<*, *>, request: OpenRequest, options: Options): Deferred<Any?>

    fun reloadAsync(map: Map<*, *>, request: OpenRequest, options: Options): Deferred<Any?>

    fun loadAllAsync(first: List<*>, second: List<*>, third: List<*>): Deferred<Any?>
}
