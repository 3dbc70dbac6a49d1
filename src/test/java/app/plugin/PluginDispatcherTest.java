/*
 * Exercises PluginDispatcher, whose constructor overloads and integer type wrap many unrelated
 * delegates: sign-in preferences, camera session config, image readers, crop values, Flutter
 * system channels, accessibility, Kotlin flows and data stores, notification permission, crypto
 * providers, mouse cursors, localization, platform views, stylus handwriting, audio sink errors
 * and camera presence. The test class doubles as the Continuation handed to suspend-style calls;
 * it has an empty context and ignores resumes, so only values returned directly are observed.
 * Method-channel tests go through call, which returns the result object for inspection, and held,
 * which wraps a handler in a holder. Tests that change SDK_INT set it back to 35 before they end.
 */
package app.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Rect;
import android.hardware.camera2.CameraManager;
import android.os.*;
import android.util.Size;
import android.view.*;
import audio.*;
import c8.l1_2;
import io.flutter.plugin.platform.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.FutureTask;
import java.util.function.IntFunction;
import javax.crypto.Cipher;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowKt;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

// Also the continuation of the suspend-style calls.
@RunWith(RobolectricTestRunner.class)
public class PluginDispatcherTest implements Continuation<Object> {
    Context ctx = RuntimeEnvironment.getApplication();
    ArrayList<Object> got = new ArrayList<>();

    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Ignores the result, so a suspended call never reports back to the test.
     */
    public void resumeWith(Object result) {
    }

    /**
     * Builds a mutable map from alternating keys and values; an odd count throws when kv[i + 1]
     * runs past the end.
     */
    static HashMap<Object, Object> map(Object... kv) {
        var m = new HashMap<Object, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * Sends method and args to the handler, cast to gd.o_2, and returns the fd.s_2 passed as
     * result so its value, error, message and notImplemented fields can be checked.
     */
    static fd.s_2 call(Object handler, String method, Object args) {
        var r = new fd.s_2();
        ((gd.o_2) handler).onMethodCall(new gd.n(method, args), r);
        return r;
    }

    /**
     * Overrides Build.VERSION.SDK_INT by reflection so version checks take other branches.
     */
    static void sdk(int level) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
    }

    /**
     * Stores the handler in field Z of a new fd.c_2 and wraps that holder with the given type.
     */
    static PluginDispatcher held(Object handler, int type) {
        var holder = new fd.c_2();
        holder.Z = handler;
        return new PluginDispatcher(holder, type);
    }

    @Test
    public void signInStore() {
        var p = b_2.a(ctx).b;
        // commit writes synchronously, so both entries exist before clearing.
        p.edit().putString("defaultGoogleSignInAccount", "me").putString("googleSignInOptions:me", "{").commit();
        PluginDispatcher.getInstance(ctx).clearPreferences();
        assertTrue(p.getAll().isEmpty());
        // getInstance returns the cached static instance.
        assertSame(PluginDispatcher.instance, PluginDispatcher.getInstance(ctx));
        // Static singletons are reset so other tests build fresh ones.
        PluginDispatcher.instance = null;
        b_2.shared = null;
    }

    @Test
    public void targetConfig() {
        var c = k0.j1_2.p();
        // An explicit value for option U is expected to be kept as is.
        c.v(q0.k_2.U, "mine");
        Map o = new PluginDispatcher(c).newSession().config.options;
        // Option V is expected to be set to e0.x_2.class.
        assertEquals(List.of(e0.x_2.class, "mine"), List.of(o.get(q0.k_2.V), o.get(q0.k_2.U)));
        o = new PluginDispatcher(7).newSession().config.options;
        // Without a config, U is generated as the class name, a dash and 36 more characters.
        assertTrue(((String) o.get(q0.k_2.U)).matches("e0\\.x_2-.{36}"));
        c.v(q0.k_2.V, String.class);
        // A config whose V is already another class makes the constructor throw.
        assertThrows(NullPointerException.class, () -> new PluginDispatcher(c));
    }

    @Test
    public void imageReader() {
        var reader = new e0.c_2(640, 480, 1, 2);
        var pd = new PluginDispatcher(reader, 0);
        // Listener calls run inline on the calling thread, so got is filled as soon as an image is
        // offered.
        pd.d(got::add, Runnable::run);
        reader.offer(new e0.w1_2(null, new Size(4, 3), new q0.b_2(new fa.a0_2("tags", null, k0.k2_2.b))));
        var image = pd.acquireLatestImage();
        // The listener receives the wrapper itself; the image keeps its offered width 4 and tag,
        // while getWidth reports the reader's 640.
        assertEquals(List.of(pd, 4, "tags", 640), List.of(got.get(0), image.getWidth(), image.f().c(), pd.getWidth()));
        assertNull(pd.k());
    }

    @Test
    public void cropValue() {
        // Crop wrapper built from size, rectangle and rotation r.
        IntFunction<PluginDispatcher> crop = r -> new PluginDispatcher(new Size(4, 3), new Rect(0, 0, 4, 3), r);
        var a = crop.apply(90);
        // Equality follows the values: equal arguments give equal wrappers, and a different
        // rotation does not.
        assertEquals(a, crop.apply(90));
        assertNotEquals(a, crop.apply(0));
        // hashCode and toString come from the delegate.
        assertEquals(List.of(a.delegate.hashCode(), a.delegate.toString()), List.of(a.hashCode(), a.toString()));
    }

    @Test
    public void systemChannels() {
        var m = new xc.b_2();
        // Constructing with types 17 and 5 registers handlers in the messenger's handler map.
        new PluginDispatcher(m, 17);
        new PluginDispatcher(m, 5);
        assertEquals("flutter/system", ((fa.z_2) new PluginDispatcher(m, 18).delegate).name);
        // The sensitive-content handler answers an unknown method with the error code unavailable.
        assertEquals("unavailable", call(m.handlers.get("flutter/sensitivecontent"), "x", null).error);
        assertTrue(m.handlers.get("flutter/navigation") instanceof fd.a_2);
    }

    @Test
    public void accessibility() {
        // A bridge over a view that records announcements.
        var bridge = new io.flutter.view.k_2(new View(ctx) {
            public void announceForAccessibility(CharSequence text) {
                got.add(text);
            }
        });
        // Messages arrive through a8.e_2 wrapping a dispatcher of the bridge; each one is expected
        // to get a reply.
        var pd = new PluginDispatcher(new a8.e_2(new PluginDispatcher(bridge, 0)), 0);
        var reply = new fd.c_2();
        pd.a(map("type", "announce", "data", map("message", "hi")), reply);
        pd.a(map("type", "longPress", "nodeId", 3), reply);
        // announce reaches the view's announcement, longPress sends an event of type 2 through the
        // bridge, and two messages gave two replies.
        assertEquals(List.of("hi", 2, 2), List.of(got.get(0), bridge.sent.get(0).getEventType(), reply.replies));
    }

    @Test
    public void accessibilityEdgeCases() {
        var reply = new fd.c_2();
        // A null message to a null delegate completes without throwing and still gets a reply.
        new PluginDispatcher(new a8.e_2(null), 0).a(null, reply);
        var bridge = new io.flutter.view.k_2(new View(ctx));
        var pd = new PluginDispatcher(new a8.e_2(new PluginDispatcher(bridge, 0)), 0);
        var tip = map("type", "tooltip", "data", map("message", "tip"));
        pd.a(tip, reply);
        // The tooltip is sent again at API level 27.
        sdk(27);
        pd.a(tip, reply);
        sdk(35);
        // The first sent event carries the tooltip text, and three messages gave three replies.
        assertEquals(List.of("[tip]", 3), List.of(bridge.sent.get(0).getText().toString(), reply.replies));
    }

    @Test
    public void flowAdapter() {
        var pd = new PluginDispatcher(FlowKt.flowOf(1, 2), 0);
        // A collector returning Unit lets both values through, and collect returns Unit.
        assertSame(Unit.INSTANCE, pd.collect((v, k) -> got.add(v) ? Unit.INSTANCE : null, this));
        assertEquals(List.of(1, 2), got);
        // A collector that suspends makes collect return the suspension marker at once.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), pd.collect((v, k) -> IntrinsicsKt.getCOROUTINE_SUSPENDED(), this));
    }

    @Test
    public void dataStoreWrapper() {
        var pd = new PluginDispatcher(new f2.MemoryDataStore(1), 0);
        var seen = new ArrayList<>();
        // Updates run in order on the stored value: 1 + 1 gives 2, then 2 × 10 gives 20, each
        // returned by updateData.
        assertEquals(List.of(2, 20), List.of(pd.updateData((v, k) -> (Integer) v + 1, this), pd.updateData((v, k) -> (Integer) v * 10, this)));
        // getData then yields the latest value, 20.
        pd.getData().collect((v, k) -> seen.add(v) ? Unit.INSTANCE : null, this);
        assertEquals(List.of(20), seen);
    }

    @Test
    public void notificationPermission() {
        var r = new fd.s_2();
        var pd = new PluginDispatcher(r, 0);
        pd.g(true);
        pd.l();
        // After both calls the result holds the value true and the error
        // permissionRequestInProgress.
        assertEquals(List.of(true, "permissionRequestInProgress"), List.of(r.value, r.error));
    }

    // A preferred provider that fails falls through to the default ones.
    @Test
    public void cryptoEngine() throws Exception {
        var pd = new PluginDispatcher(new j9.l_2(), 0);
        // An empty provider offering no algorithms is registered under the preferred name.
        Security.addProvider(new Provider("GmsCore_OpenSSL", "1", "") {});
        // The preferred provider cannot supply AES, so a default provider returns the cipher.
        assertEquals("AES", ((Cipher) pd.n("AES")).getAlgorithm());
        // A name no provider knows throws.
        assertThrows(NoSuchAlgorithmException.class, () -> pd.n("nope"));
        // Security providers are JVM-wide, so the test removes its own.
        Security.removeProvider("GmsCore_OpenSSL");
    }

    @Test
    public void mouseCursor() {
        var h = new fd.c_2();
        var view = new vc.p_2(ctx);
        // The cursor is applied to the view stored in the holder's Y field.
        h.Y = view;
        var pd = new PluginDispatcher(h, 0);
        pd.applyCursor("click");
        assertEquals(PointerIcon.getSystemIcon(ctx, 1002), view.getPointerIcon());
        // An unknown cursor name falls back to system icon 1000.
        pd.applyCursor("nonexistent");
        assertEquals(PointerIcon.getSystemIcon(ctx, 1000), view.getPointerIcon());
    }

    PluginDispatcher localization() {
        return held(new PluginDispatcher(new hd.a_2(new ContextWrapper(ctx) {
            // Reports the package name android for lookups through this context.
            public String getPackageName() {
                return "android";
            }
        }), 0), 13);
    }

    @Test
    public void localizedString() {
        // Key ok is expected to resolve to the string OK.
        assertEquals("OK", call(localization(), "Localization.getStringResource", new JSONObject(map("key", "ok"))).value);
    }

    @Test
    public void localizedStringErrors() {
        // Arguments without a key give the error code error; other methods are not implemented.
        assertEquals("error", call(localization(), "Localization.getStringResource", new JSONObject()).error);
        assertTrue(call(localization(), "other", null).notImplemented);
    }

    @Test
    public void platformViews() {
        // Controller backed by a FlutterJNI instance; held passes it in with type 15.
        var c = new p_2(new s_2(new io.flutter.embedding.engine.FlutterJNI(true)));
        var pd = held(c, 15);
        // Creates view 1 with direction 0.
        call(pd, "create", map("id", 1, "viewType", "web", "direction", 0, "params", new byte[1]));
        call(pd, "setDirection", map("id", 1, "direction", 1));
        // A touch packet as a list; its last element, 7, is stored as the motion event id, a long.
        call(pd, "touch", Arrays.asList(1, 0, 0, 0, 1, null, null, 0, 0, 1.0, 1.0, 0, 0, 0, 0, 7));
        assertEquals(List.of(1, 7L), List.of(c.views.get(1).direction(), c.lastTouch.motionEventId()));
        // With a JNI present, the surface control query is expected to report true.
        assertEquals(true, call(pd, "isSurfaceControlEnabled", null).value);
        call(pd, "clearFocus", 1);
        call(pd, "dispose", map("id", 1));
        // dispose removes view 1, leaving no views.
        assertTrue(c.views.isEmpty());
    }

    @Test
    public void platformViewErrors() {
        var pd = held(new p_2(new s_2(null)), 15);
        // For unknown id 9, dispose's message names the id and clearFocus returns an error;
        // without a JNI the surface control query reports false.
        assertTrue(call(pd, "dispose", map("id", 9)).message.contains("No platform view 9"));
        assertEquals(List.of("error", false), List.of(call(pd, "clearFocus", 9).error, call(pd, "isSurfaceControlEnabled", null).value));
        assertTrue(call(pd, "other", null).notImplemented);
    }

    @Test
    public void scribe() {
        var s = new io.flutter.plugin.editing.g_2(true);
        var pd = new PluginDispatcher(new ha.c_2(s), 0);
        // Starting handwriting once is expected to bring the started count to 1.
        call(pd, "Scribe.startStylusHandwriting", null);
        assertEquals(List.of(true, true, 1), List.of(call(pd, "Scribe.isFeatureAvailable", null).value,
                call(pd, "Scribe.isStylusHandwritingAvailable", null).value, s.started));
    }

    @Test
    public void scribeErrors() {
        var pd = new PluginDispatcher(new ha.c_2(new io.flutter.plugin.editing.g_2(false)), 0);
        var start = "Scribe.startStylusHandwriting";
        // Without a stylus the start call fails with this message.
        assertEquals("No stylus handwriting", call(pd, start, null).message);
        assertTrue(call(pd, "other", null).notImplemented);
        // At API level 32 the start call needs 33 and the availability query needs 34.
        sdk(32);
        assertEquals("Requires API level 33 or higher.", call(pd, start, null).message);
        assertEquals("Requires API level 34 or higher.", call(pd, "Scribe.isStylusHandwritingAvailable", null).message);
        sdk(35);
    }

    @Test
    public void audioSinkError() {
        var e = new Exception();
        // With a null handler nothing is posted, so only the main-looper dispatcher produces a
        // callback.
        for (Handler h : new Handler[] {new Handler(Looper.getMainLooper()), null}) {
            new PluginDispatcher(new AudioRenderer(new playback.AudioEventDispatcher(h, got::add)), 0).onAudioSinkError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        var cb = (AudioCallback) got.get(0);
        // One callback, carrying the exception as value and kind 8.
        assertEquals(List.of(1, e, 8), List.of(got.size(), cb.value, cb.kind));
    }

    // Holds camera "0"; the camera service knows ids.
    k0.j0_2 provider(String... ids) {
        var cm = (CameraManager) ctx.getSystemService(Context.CAMERA_SERVICE);
        // Each id is registered with the shadow camera manager so the camera service reports it.
        for (String id : ids) {
            shadowOf(cm).addCamera(id, ShadowCameraCharacteristics.newCameraCharacteristics());
        }
        var p = new k0.j0_2();
        p.f = new a3.e0_2(cm);
        p.g = new k0.n0_2();
        // A predicate that answers false.
        p.i = (current, removed) -> false;
        // Both the listener added to m and the observer record into got.
        p.m.add(got::add);
        p.observer = got::add;
        p.k = List.of(new l1_2("0"));
        p.a("0");
        return p;
    }

    @Test
    public void cameraPresence() {
        // Cameras 0 and 1 exist; the change reports only camera 1.
        var p = provider("0", "1");
        var one = new l1_2("1");
        // A pending task in e that the change is expected to clear.
        p.e = new FutureTask<>(() -> 0);
        new PluginDispatcher(p, 28).onCamerasChanged(List.of(one));
        assertTrue(p.e == null && p.registered.equals(Set.of("1")) && p.k.equals(List.of(one)));
        // The change is expected to leave [1] in g, give the listener [1], and give the observer
        // the sets {1} and {0}.
        assertEquals(List.of(List.of("1"), List.of("1"), List.of(Set.of(one), Set.of(new l1_2("0")))), List.of(p.g.c(), got.get(0), got.get(1)));
    }

    @Test
    public void cameraPresenceErrors() {
        var p = provider("0");
        var pd = new PluginDispatcher(p, 28);
        // While p.i answers true, neither change below reaches got.
        p.i = (current, removed) -> true;
        pd.onCamerasChanged(List.of());
        pd.onCamerasChanged(List.of(new l1_2("0"), new l1_2("9")));
        assertEquals(List.of(), got);
        p.i = (current, removed) -> false;
        p.m.add(ids -> got.add(ids.get(0)));
        // A null list is handled without throwing; got then starts with an empty list and [0], and
        // registration stays at camera 0.
        pd.onCamerasChanged(null);
        assertEquals(List.of(List.of(), List.of("0"), List.of("0"), Set.of("0")), List.of(got.get(0), got.get(1), p.g.c(), p.registered));
        p.h = () -> got.add("refresh");
        // handleError runs the refresh callback stored in h.
        pd.handleError(null);
        assertEquals("refresh", got.get(2));
    }

    @Test
    public void observerToConsumer() {
        // Cast to n1.a_2 so this wrapper forwards camera changes to got.
        var pd = new PluginDispatcher((n1.a_2) got::add, 0);
        pd.onCamerasChanged("x");
        // handleError records nothing for this wrapper.
        pd.handleError(new Exception());
        assertEquals(List.of("x"), got);
    }
}
