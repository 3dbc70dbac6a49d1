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
     * Mode 2 stores the request in p1 and the map in p2, the reverse of mode 1, so branch 2 reads
     * them in that swapped order.
     */
    constructor(data: DataStore, map: Map<*, *>, request: OpenRequest, options: Options) :
        this(2, data, request, map, options)

    /**
     * The mode comes last here and is not checked; it must match what the types of first, second
     * and third are cast to in invoke.
     */
    constructor(data: DataStore, first: Any?, second: Any?, third: Any?, mode: Int) :
        this(mode, data, first, second, third)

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
                val dispatchedCoroutine = p1 as suspend CoroutineScope.() -> Any?
                val key = owner.delegate as Mutex
                // Locking before the try means unlock only runs once the lock is held. This Mutex
                // is not reentrant, so a block that locks it again would suspend forever.
                key.lock()
                try {
                    // coroutineScope returns only after every child the block launches has
                    // finished, so the mutex covers them too. The block's result is dropped.
                    coroutineScope(dispatchedCoroutine)
                } finally {
                    key.unlock()
                }
                return Unit
            }
            1 -> {
                val data = p0 as DataStore
                val mapStore = p1 as Map<*, *>
                val options = p2 as OpenRequest
                val options2 = p3 as Options
                return data.loader.loadAsync(mapStore, options, options2).await()
            }
            2 -> {
                val data = p0 as DataStore
                val mapStore = p2 as Map<*, *>
                val options = p1 as OpenRequest
                val options2 = p3 as Options
                return data.loader.reloadAsync(mapStore, options, options2).await()
            }
            3 -> {
                val data = p0 as DataStore
                val mapStore = p1 as List<*>
                val options = p2 as List<*>
                val options2 = p3 as List<*>
                return data.loader.loadAllAsync(mapStore, options, options2).await()
            }
            4 -> {
                val data = p0 as SessionStore
                val mapStore = p1 as OpenRequest
                val options = p2 as Map<*, *>
                val options2 = p3 as Options
                data.openAsync(mapStore, options, options2).await()
                return Unit
            }
            else -> {
                val data = p1 as SessionFactory
                val mapStore = p2 as String
                val sessionHolder = p3 as OpenParams

                val typePath: OpenResult = data.open(mapStore, sessionHolder) { true }
                val session: Session? = typePath.session
                if (session == null) {
                    Log.e("CXCP", "Failed to open ${describe(mapStore)}!")
                    return OpenOutcome(null, null)
                }
                // This suspends until a terminal state arrives and skips the states before it. If
                // the flow ends without one, first throws NoSuchElementException.
                val obj = session.state.first { it is OpenSuccess || it is OpenFailure }
                if (obj is OpenSuccess) {
                    Log.i("CXCP", "${describe(mapStore)} opened successfully.")
                    return OpenOutcome(obj.device, session)
                }
                // Both failure paths return the same empty outcome, so callers cannot tell them
                // apart.
                Log.e("CXCP", "Failed to open ${describe(mapStore)}!")
                return OpenOutcome(null, null)
            }
        }
    }

    private fun describe(path: String): String = DeviceId(path).toString()
}
