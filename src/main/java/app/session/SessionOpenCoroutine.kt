/*
 * Bundles several suspend operations into one invokable object: a constructor stores a mode and up
 * to four captured values in p0 to p3, and invoke casts those slots back and runs the matching
 * work. Modes 1 to 4 await a load or open started on a DataStore's loader or a SessionStore, mode
 * 0 runs a block under the owner's mutex, and every other mode opens a device session.
 */
package app.session

import android.util.Log
import app.device.OpenFailure
import app.device.OpenOutcome
import app.device.OpenParams
import app.device.OpenResult
import app.device.OpenSuccess
import app.device.Session
import app.device.SessionFactory
import app.ids.DeviceId
import app.options.Options
import app.plugin.PluginDispatcher
import app.storage.DataStore
import app.storage.OpenRequest
import app.storage.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex

/**
 * One suspend block whose work is chosen by [mode]; [p0] to [p3] hold the values it captured.
 */
class SessionOpenCoroutine(
    val mode: Int,
    var p0: Any?,
    var p1: Any?,
    var p2: Any?,
    var p3: Any?,
) {
    /**
     * Mode 2 stores request in p1 and map in p2, the reverse of the argument order, and branch 2
     * reads them back that way.
     */
    constructor(data: DataStore, map: Map<*, *>, request: OpenRequest, options: Options) :
        this(2, data, request, map, options)

    /**
     * Modes 1 and 3 are reached only through here or the primary constructor; the three values
     * fill p1 to p3 in order.
     */
    constructor(data: DataStore, first: Any?, second: Any?, third: Any?, mode: Int) :
        this(mode, data, first, second, third)

    /**
     * Mode 0 keeps the block in p1 and the owner in p3, leaving p0 and p2 null.
     */
    constructor(owner: PluginDispatcher, block: suspend CoroutineScope.() -> Any?) :
        this(0, null, block, null, owner)

    constructor(store: SessionStore, request: OpenRequest, map: Map<*, *>, options: Options) :
        this(4, store, request, map, options)

    constructor(factory: SessionFactory, id: String, params: OpenParams) :
        this(5, null, factory, id, params)

    suspend operator fun invoke(arg: CoroutineScope): Any? {
        when (mode) {
            0 -> {
                // Runs the block in its own scope while holding the owner's mutex.
                arg.coroutineContext.ensureActive()
                val owner = p3 as PluginDispatcher
                @Suppress("UNCHECKED_CAST")
                val block = p1 as suspend CoroutineScope.() -> Any?
                val mutex = owner.delegate as Mutex
                mutex.lock()
                // Unlocking in finally releases the mutex even when the block throws or is
                // cancelled.
                try {
                    coroutineScope(block)
                } finally {
                    mutex.unlock()
                }
                return Unit
            }
            1 -> {
                val data = p0 as DataStore
                val map = p1 as Map<*, *>
                val request = p2 as OpenRequest
                val options = p3 as Options
                // Suspends until the deferred load completes and returns its value unchanged.
                return data.loader.loadAsync(map, request, options).await()
            }
            2 -> {
                val data = p0 as DataStore
                val map = p2 as Map<*, *>
                val request = p1 as OpenRequest
                val options = p3 as Options
                return data.loader.reloadAsync(map, request, options).await()
            }
            3 -> {
                val data = p0 as DataStore
                val first = p1 as List<*>
                val second = p2 as List<*>
                val third = p3 as List<*>
                return data.loader.loadAllAsync(first, second, third).await()
            }
            4 -> {
                val store = p0 as SessionStore
                val request = p1 as OpenRequest
                val map = p2 as Map<*, *>
                val options = p3 as Options
                // The store's result only signals completion; the caller gets Unit.
                store.openAsync(request, map, options).await()
                return Unit
            }
            else -> {
                // Reached by mode 5 and by any mode outside 0 to 4.
                val factory = p1 as SessionFactory
                val id = p2 as String
                val params = p3 as OpenParams

                val result: OpenResult = factory.open(id, params) { true }
                val session: Session? = result.session
                // Without a session the open failed outright, and an outcome with both fields null
                // reports failure.
                if (session == null) {
                    Log.e("CXCP", "Failed to open ${describe(id)}!")
                    return OpenOutcome(null, null)
                }
                // Suspends until the state is a success or a failure, skipping every other state.
                val state = session.state.first { it is OpenSuccess || it is OpenFailure }
                if (state is OpenSuccess) {
                    Log.i("CXCP", "${describe(id)} opened successfully.")
                    return OpenOutcome(state.device, session)
                }
                Log.e("CXCP", "Failed to open ${describe(id)}!")
                return OpenOutcome(null, null)
            }
        }
    }

    /**
     * Wraps the id in a DeviceId only for its text form in log messages.
     */
    private fun describe(path: String): String = DeviceId(path).toString()
}
