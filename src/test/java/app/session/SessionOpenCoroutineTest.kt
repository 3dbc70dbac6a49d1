/*
 * Checks SessionOpenCoroutine in each constructor form by invoking it inside runBlocking and
 * comparing what it returns or throws. The data field wires a DataStore whose loader hands back
 * already-completed deferreds tagged with the call and its arguments, so each result shows which
 * loader method ran. The session and open helpers build Sessions whose state flow emits the given
 * OpenStates and run the callback form, so opening can be fed successes, failures, null sessions
 * and empty flows.
 */
package app.session

import app.device.*
import app.options.Options
import app.plugin.PluginDispatcher
import app.storage.*
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionOpenCoroutineTest {
    val req = OpenRequest()
    val opt = Options()
    /**
     * Awaiting these never suspends; the prefix plus the map's text gives the expected value, e.g.
     * mapOf(1 to 2) yields "load{1=2}".
     */
    val data = DataStore(object : DataLoader {
        override fun loadAsync(map: Map<*, *>, request: OpenRequest, options: Options) = CompletableDeferred<Any?>("load$map")
        override fun reloadAsync(map: Map<*, *>, request: OpenRequest, options: Options) = CompletableDeferred<Any?>("reload$map")
        override fun loadAllAsync(first: List<*>, second: List<*>, third: List<*>) = CompletableDeferred<Any?>(first + second + third)
    })

    fun run(op: SessionOpenCoroutine) = runBlocking { op(this) }

    fun session(vararg states: OpenState) = object : Session {
        override val state = flowOf(*states)
    }

    /**
     * The callback returns the session only when ready() answers true, otherwise OpenResult(null).
     */
    fun open(session: Session?) = run(SessionOpenCoroutine({ _, _, ready -> OpenResult(session.takeIf { ready() }) }, "0", OpenParams()))

    @Test
    fun mode0HoldsOwnersMutex() {
        val owner = PluginDispatcher(3)
        val mutex = owner.delegate as Mutex
        var locked = false
        // The launched child samples the lock while the operation still runs, proving the owner's
        // mutex was held; the block's 1 is discarded for Unit.
        assertEquals(Unit, run(SessionOpenCoroutine(owner) { launch { locked = mutex.isLocked }; 1 }))
        assertTrue(locked && !mutex.isLocked)
    }

    @Test
    fun mode0Errors() {
        val owner = PluginDispatcher(3)
        assertThrows(IllegalStateException::class.java) { run(SessionOpenCoroutine(owner) { error("x") }) }
        assertFalse((owner.delegate as Mutex).isLocked)
        assertThrows(CancellationException::class.java) {
            // A scope whose Job is already cancelled must make the call throw
            // CancellationException.
            runBlocking { SessionOpenCoroutine(owner) { }(CoroutineScope(Job().apply { cancel() })) }
        }
    }

    @Test
    fun modes1to3AwaitLoader() {
        val m = mapOf(1 to 2)
        assertEquals("load{1=2}", run(SessionOpenCoroutine(data, m, req, opt, 1)))
        assertEquals("reload{1=2}", run(SessionOpenCoroutine(data, m, req, opt)))
        // loadAllAsync concatenates the lists: [1] + [2] + [3] gives [1, 2, 3].
        assertEquals(listOf(1, 2, 3), run(SessionOpenCoroutine(data, listOf(1), listOf(2), listOf(3), 3)))
    }

    @Test
    fun mode4AwaitsStore() = runBlocking {
        var opened = false
        val store = SessionStore { _, _, _ -> async { delay(1); opened = true } }
        assertEquals(Unit, SessionOpenCoroutine(store, req, mapOf<Any, Any>(), opt)(this))
        assertTrue(opened)
    }

    @Test
    fun modes1to4Errors() {
        assertThrows(ClassCastException::class.java) { run(SessionOpenCoroutine(data, req, req, opt, 1)) }
        val store = SessionStore { _, _, _ -> CompletableDeferred<Unit>().apply { completeExceptionally(Error()) } }
        assertThrows(Error::class.java) { run(SessionOpenCoroutine(store, req, mapOf<Any, Any>(), opt)) }
    }

    @Test
    fun mode5OpensDevice() {
        // The first state is neither success nor failure, so the later OpenSuccess supplies "cam".
        val s = session(object : OpenState {}, OpenSuccess("cam"))
        assertEquals(OpenOutcome("cam", s), open(s))
    }

    @Test
    fun mode5Failures() {
        // A failure ahead of a success ends with an empty outcome, as does a null session; an
        // empty flow throws.
        assertEquals(List(2) { OpenOutcome(null, null) }, listOf(open(session(OpenFailure(), OpenSuccess(1))), open(null)))
        assertThrows(NoSuchElementException::class.java) { open(session()) }
    }
}
