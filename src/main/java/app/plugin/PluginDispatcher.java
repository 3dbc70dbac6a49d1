/*
 * Routes many unrelated kinds of calls through one class, choosing behaviour by the int `type`
 * fixed at construction and forwarding each call to the `delegate` object that role installs. The
 * roles cover Flutter channel handlers (navigation, system, sensitive content, localization,
 * platform views, stylus handwriting, accessibility messages), image reader forwarding, a camera
 * config, a stored-preferences singleton, cipher provider selection, pointer icons, audio errors
 * and camera list updates. Each forwarding method casts `delegate` to the type its role expects,
 * so calling a method that belongs to another role fails with ClassCastException. Shared state is
 * the static `instance`, filled by getInstance, and the static cursor map `fd.c_2.j0`, built on
 * the first applyCursor call.
 */
package app.plugin;

import a3.e0_2;

import app.plugin.b_2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.PointerIcon;
import android.view.Surface;
import android.view.accessibility.AccessibilityEvent;

import c8.n1_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import e0.e1_2;
import e0.r_2;
import e0.w1_2;
import e0.x_2;
import e0.z_2;

import f2.q_2;

import fa.a0_2;

import fd.s_2;

import g7.k0_2;

import gd.o_2;
import gd.p_2;

import io.flutter.embedding.engine.FlutterJNI;

import j9.l_2;

import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.NoSuchPaddingException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.sync.MutexKt;

import k0.f1_2;
import k0.g1_2;
import k0.h1_2;
import k0.j0_2;
import k0.j1_2;
import k0.k2_2;
import k0.l1_2;

import org.json.JSONException;
import org.json.JSONObject;

import xd.v_2;
import xd.w_2;

public final class PluginDispatcher implements com.dexterous.flutterlocalnotifications.g_2, Flow, gd.b_2, o_2, wc.i, g1_2, f2.g_2,
        j9.i {
    /**
     * Holds the single instance created by getInstance; it is written inside the class-level lock
     * and is a type 0 instance built from the application context.
     */
    public static PluginDispatcher instance;
    // Selects which of the roles this instance plays.
    public int type;

    /**
     * Role-specific target of every forwarding call; its runtime class must match the cast each
     * method of the chosen role performs, and some constructors leave it null.
     */
    public Object delegate;

    /**
     * Builds a type 7 instance around a caller-supplied config and makes its target class option
     * `x_2`. If that option already names another class, construction stops with a throw. A
     * caller-supplied target name is kept; only an absent name gets a generated one.
     */
    public PluginDispatcher(j1_2 config) {
        type=7;
        delegate = config;
        k0.g_2 targetClassOption = q0.k_2.V;
        Class cls = (Class) config.h(targetClassOption, null);
        // A missing option or one already equal to `x_2` passes; only a different class is
        // rejected.
        if (cls != null && !cls.equals(x_2.class)) {
            ra.c_2.m("Invalid target class configuration for ", this, ": ", cls);
            throw null;
        }
        // Written unconditionally because, after the check above, the option is either absent or
        // already `x_2`, so the write changes nothing in the second case.
        config.v(targetClassOption, x_2.class);
        k0.g_2 targetNameOption = q0.k_2.U;
        if (config.h(targetNameOption, null) == null) {
            // The generated name is the canonical class name, a dash and a random UUID, so two
            // configs built without names never share one.
            config.v(targetNameOption, x_2.class.getCanonicalName() + "-" + UUID.randomUUID());

        }
    }

    /**
     * Sets up a channel on the given messenger according to `type`: 17 registers a handler on
     * "flutter/sensitivecontent", 18 keeps an unhandled "flutter/system" channel, and every other
     * value registers a navigation handler. Only types 18 and the default path store the channel
     * as `delegate`; type 17 leaves it null.
     */
    public PluginDispatcher(xc.b_2 binaryMessenger, int type) {
        this.type=type;
        switch (type){
            case 17: {
                a5.k_2 handler = new a5.k_2(this, 13);
                // The handler receives this instance, and this channel object is not kept anywhere
                // in this class.
                new gd.q_2(binaryMessenger, "flutter/sensitivecontent", gd.x_2.b, null).b(handler);
                break;
            }
            case 18: {
                fa.z_2 channel = new fa.z_2(binaryMessenger, "flutter/system", gd.k_2.a, null);
                // No handler is registered here, so this channel only serves messages that code
                // holding `delegate` sends.
                delegate = channel;
                break;
            }
            // Any type other than 17 and 18, including values meant for other roles, lands here
            // and gets the navigation channel.
            default:{
                fd.a_2 navigationHandler = new fd.a_2(3);
                gd.q_2 channel = new gd.q_2(binaryMessenger, "flutter/navigation", gd.l_2.a, null);
                delegate = channel;
                channel.b(navigationHandler);
            }

        }
    }

    /**
     * Only type 8 compares by value: two type 8 instances are equal when their `e0.h_2` delegates
     * are equal. All other types use identity.
     */
    @Override
    public boolean equals(Object obj) {
        switch (type) {
            case 8:
                return obj instanceof PluginDispatcher p && ((e0.h_2) this.delegate).equals(p.delegate);
            default:
                return super.equals(obj);
        }
    }

    /**
     * Kept in step with equals: type 8 hashes its delegate, so equal type 8 instances give the
     * same hash in hash-based collections.
     */
    @Override
    public int hashCode() {
        switch (type) {
            case 8:
                return ((e0.h_2) this.delegate).hashCode();
            default:
                return super.hashCode();
        }
    }

    /**
     * Type 8 prints its delegate's text; other types keep the default class-and-hash form.
     */
    @Override
    public String toString() {
        switch (type) {
            case 8:
                return ((e0.h_2) this.delegate).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Forwards to the `e0.c_2` delegate and wraps the returned image; a null image stays null.
     */
    @Override
    public e1_2 acquireLatestImage() {
        return wrapImage(((e0.c_2) this.delegate).acquireLatestImage());
    }

    @Override
    public void close() {
        ((e0.c_2) this.delegate).close();
    }

    /**
     * The listener is wrapped together with this instance before being registered with the
     * delegate on the same executor.
     */
    @Override
    public void d(f1_2 listener, Executor executor) {
        ((e0.c_2) this.delegate).d(new a2.c_2(this, listener, 12), executor);
    }

    @Override
    public int e() {
        return ((e0.c_2) this.delegate).e();
    }

    @Override
    public void f() {
        ((e0.c_2) this.delegate).f();
    }

    @Override
    public int getHeight() {
        return ((e0.c_2) this.delegate).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((e0.c_2) this.delegate).getSurface();
    }

    @Override
    public int getWidth() {
        return ((e0.c_2) this.delegate).getWidth();
    }

    @Override
    public int i() {
        return ((e0.c_2) this.delegate).i();
    }

    /**
     * Same wrapping as acquireLatestImage, applied to the delegate's `k()` result.
     */
    @Override
    public e1_2 k() {
        return wrapImage(((e0.c_2) this.delegate).k());
    }

    /**
     * Returns null for null input. Otherwise the result carries the image, a Size taken from its
     * own width and height (a 640 by 480 image gives Size(640, 480)), and an object built from
     * `image.f().c()`.
     */
    public static w1_2 wrapImage(e1_2 image) {
        if (image == null) {
            return null;
        }
        return new w1_2(image, new Size(image.getWidth(), image.getHeight()),
                new q0.b_2(new a0_2(image.f().c(), null, k2_2.b)));
    }

    /**
     * Leaves `delegate` null, so the role's methods can only be used after a caller assigns it.
     */
    public PluginDispatcher(int type, boolean flag){
        this.type=type;
    }
    /**
     * General form for roles whose delegate is built elsewhere; the caller must pass an object of
     * the class that the chosen role's methods cast to.
     */
    public PluginDispatcher(Object delegate, int type) {
        this.type=type;
        this.delegate = delegate;
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards. The method is
     * already static synchronized on the class, and the inner block re-enters that same monitor,
     * so creation happens once even under concurrent first calls.
     */
    public static synchronized PluginDispatcher getInstance(Context context) {
        PluginDispatcher instance;
        // Only the application context reaches the constructor, so the cached instance does not
        // keep the passed component context alive.
        Context applicationContext = context.getApplicationContext();
        synchronized (PluginDispatcher.class) {
            instance = PluginDispatcher.instance;
            if (instance == null) {
                instance = new PluginDispatcher(applicationContext);
                PluginDispatcher.instance = instance;
            }
        }
        return instance;
    }

    /**
     * Type 7 builds its own config and applies the same target class and name rules as the config
     * constructor. Every other value gets a kotlinx Mutex delegate.
     */
    public PluginDispatcher(int type) {
        this.type=type;

        switch (type){
            case 7:{
                // A fresh config is created here, so unless its factory supplies defaults the name
                // branch below always generates one.
                j1_2 config = j1_2.p();
                this.delegate = config;
                k0.g_2 targetClassOption = q0.k_2.V;
                Class cls = (Class) config.h(targetClassOption, null);
                if (cls != null && !cls.equals(x_2.class)) {
                    ra.c_2.m("Invalid target class configuration for ", this, ": ", cls);
                    throw null;
                }
                config.v(targetClassOption, x_2.class);
                k0.g_2 targetNameOption = q0.k_2.U;
                if (config.h(targetNameOption, null) == null) {
                    config.v(targetNameOption, x_2.class.getCanonicalName() + "-" + UUID.randomUUID());

                }
                break;
            }
            default:{
                // The argument false creates the mutex in the unlocked state.
                this.delegate=MutexKt.Mutex(false);
            }
        }

    }

    /**
     * Type 8 value holder; equality, hashing and text all come from the `e0.h_2` built from these
     * three values.
     */
    public PluginDispatcher(Size size, Rect cropRect, int rotationDegrees) {
        super();
        type = 8;
        delegate = new e0.h_2(size, cropRect, rotationDegrees);
    }

    /**
     * Type 0 constructor used by getInstance. It calls `helper.b()` before any read, then looks up
     * the default account entry. Only when that entry is non-empty does it read the options stored
     * under a key derived from "googleSignInOptions" and the account, and parse them.
     */
    public PluginDispatcher(Context applicationContext) {
        type = 0;
        b_2 helper = b_2.a(applicationContext);
        delegate = helper;

        helper.b();

        String account = helper.e("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(account)) {
            String securedKey = b_2.f("googleSignInOptions", account);
            String signInOptionsString = helper.e(securedKey);
            if (signInOptionsString != null) {
                try {
                    GoogleSignInOptions.b(signInOptionsString);
                } catch (JSONException ignored) {
                }
            }
        }
    }

    /**
     * Handles one accessibility channel message and replies null in every path. The message is a
     * map with a "type" string; "tooltip" and "announce" read "message" from the nested "data"
     * map, while "tap", "focus" and "longPress" read "nodeId" from the top-level map. Unknown
     * types are acknowledged without effect.
     */
    @Override
    public void a(Object message, fd.c_2 reply) {
        a8.e_2 channel = (a8.e_2) delegate;
        // Without an attached target there is nothing to act on, so the sender is answered at once
        // and the message is dropped.
        if (channel.Z == null) {
            reply.y(null);
            return;
        }
        HashMap map = (HashMap) message;
        String eventType = (String) map.get("type");
        HashMap data = (HashMap) map.get("data");
        // A missing "type" entry makes this string switch throw NullPointerException before any
        // reply is sent.
        switch (eventType) {
            case "tooltip": {
                String text = (String) data.get("message");
                if (text != null) {
                    io.flutter.view.k_2 bridge = (io.flutter.view.k_2) ((PluginDispatcher) channel.Z).delegate;
                    // Tooltip events are only sent below API 28.
                    if (Build.VERSION.SDK_INT >= 28) {
                        break;
                    }
                    // The built event gets the tooltip text and is then passed to the bridge's `i`
                    // method.
                    AccessibilityEvent event = bridge.e(0, 32);
                    event.getText().add(text);
                    bridge.i(event);
                }
                break;
            }
            case "announce": {
                String text = (String) data.get("message");
                if (text != null) {
                    PluginDispatcher handler = (PluginDispatcher) channel.Z;
                    // On API 36 and above a warning is logged, but the announcement is still made.
                    if (Build.VERSION.SDK_INT >= 36) {
                        Log.w("AccessibilityBridge",
                                "Using AnnounceSemanticsEvent for accessibility is deprecated on Android. Migrate to using semantic properties for a more robust and accessible user experience.\nFlutter: If you are unsure why you are seeing this bug, it might be because you are using a widget that calls this method. See https://github.com/flutter/flutter/issues/165510 for more details.\nAndroid documentation: https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)");
                    }
                    ((io.flutter.view.k_2) handler.delegate).a.announceForAccessibility(text);
                }
                break;
            }
            case "tap": {
                Integer nodeId = (Integer) map.get("nodeId");
                if (nodeId != null) {
                    PluginDispatcher handler = (PluginDispatcher) channel.Z;
                    // Tap, focus and long press differ only in the action code passed to the
                    // bridge's `h` method: 1, 8 and 2 respectively.
                    int id = nodeId;
                    ((io.flutter.view.k_2) handler.delegate).h(id, 1);
                }
                break;
            }
            case "focus": {
                Integer nodeId = (Integer) map.get("nodeId");
                if (nodeId != null) {
                    PluginDispatcher handler = (PluginDispatcher) channel.Z;
                    int id = nodeId;
                    ((io.flutter.view.k_2) handler.delegate).h(id, 8);
                }
                break;
            }
            case "longPress": {
                Integer nodeId = (Integer) map.get("nodeId");
                if (nodeId != null) {
                    PluginDispatcher handler = (PluginDispatcher) channel.Z;
                    int id = nodeId;
                    ((io.flutter.view.k_2) handler.delegate).h(id, 2);
                }
                break;
            }
            default:
                break;
        }
        // Replying null after every handled or unknown event lets the sender's pending call
        // complete.
        reply.y(null);
    }

    /**
     * Forwards collection to the delegate flow through a wrapping collector. Following the
     * coroutine convention, the suspended marker is passed back unchanged so the caller suspends;
     * any other result is reported as Unit.
     */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = ((Flow) delegate).collect(new q_2(collector,0), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Flow getData() {
        return ((f2.g_2) this.delegate).getData();
    }

    /**
     * The transform is wrapped in `j2.c_2` before reaching the delegate, so the delegate never
     * calls the caller's function directly.
     */
    @Override
    public Object updateData(Function2 transform, Continuation continuation) {
        return ((f2.g_2) this.delegate).updateData(new j2.c_2(transform,null,0),continuation);
    }

    /**
     * Completes the pending result with the boolean outcome.
     */
    @Override
    public void g(boolean granted) {
        ((p_2) this.delegate).success(granted);
    }

    /**
     * Used when a new request arrives while one is pending; the pending result gets the
     * "permissionRequestInProgress" error instead of an outcome.
     */
    @Override
    public void l() {

        ((p_2) this.delegate).error("permissionRequestInProgress", "Another permission request is already in progress", null);
    }

    /**
     * Clears every stored entry while holding the helper's own lock, so the clear cannot
     * interleave with other code that holds that lock. The unlock sits in finally so a throwing
     * clear does not leave the lock held.
     */
    public synchronized void clearPreferences() {
        b_2 helper = (b_2) delegate;
        ReentrantLock lock = helper.a;
        lock.lock();
        try {
            helper.b.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }


    /**
     * Tries the named security providers in order, skipping any that Security does not have
     * installed. The first provider for which `engine.a` succeeds wins. If none is installed or
     * every attempt throws, the call is made with a null provider and any exception from that
     * final call propagates. With only "AndroidOpenSSL" installed, for example, one attempt is
     * made before the fallback.
     */
    @Override
    public Object n(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        l_2 engine = (l_2) this.delegate;
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        int index = 0;
        ArrayList providers = new ArrayList();
        // The bound 2 matches the length of `providerNames`.
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        int size = providers.size();
        Exception firstException = null;
        // Try the preferred providers first, then fall back to the default one.
        while (index < size) {
            Provider candidateProvider = (Provider) providers.get(index);
            index++;
            try {
                return engine.a(algorithm, candidateProvider);
            } catch (Exception e) {
                if (firstException == null) {
                    firstException = e;
                }

            }
        }
        return engine.a(algorithm, null);
    }

    /**
     * Needs the type 7 config delegate; the new session is built from the result of `l1_2.n` on
     * that config.
     */
    public z_2 newSession() {
        return new z_2(l1_2.n((j1_2) this.delegate));
    }


    /**
     * Sets the pointer icon on the view held by the `fd.c_2` delegate to the icon that matches a
     * cursor name. The name table is built on the first call and then shared through a static
     * field by every instance.
     */
    public void applyCursor(String cursorKind) {
        id.b_2 view = (id.b_2) ((fd.c_2) this.delegate).Y;

        // Several names share one icon: "move" and "allScroll" both give the all-scroll icon,
        // "forbidden" and "noDrop" both give no-drop, and four resize names give the horizontal
        // double arrow.
        if (fd.c_2.j0 == null) {
            id.a_2 cursorMap = new id.a_2(0);
            cursorMap.put("alias", PointerIcon.TYPE_ALIAS);
            cursorMap.put("allScroll", PointerIcon.TYPE_ALL_SCROLL);
            cursorMap.put("basic", PointerIcon.TYPE_ARROW);
            cursorMap.put("cell", PointerIcon.TYPE_CELL);
            cursorMap.put("click", PointerIcon.TYPE_HAND);
            cursorMap.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU);
            cursorMap.put("copy", PointerIcon.TYPE_COPY);
            cursorMap.put("forbidden", PointerIcon.TYPE_NO_DROP);
            cursorMap.put("grab", PointerIcon.TYPE_GRAB);
            cursorMap.put("grabbing", PointerIcon.TYPE_GRABBING);
            cursorMap.put("help", PointerIcon.TYPE_HELP);
            cursorMap.put("move", PointerIcon.TYPE_ALL_SCROLL);
            cursorMap.put("none", PointerIcon.TYPE_NULL);
            cursorMap.put("noDrop", PointerIcon.TYPE_NO_DROP);
            cursorMap.put("precise", PointerIcon.TYPE_CROSSHAIR);
            cursorMap.put("text", PointerIcon.TYPE_TEXT);
            cursorMap.put("resizeColumn", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
            cursorMap.put("resizeDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
            cursorMap.put("resizeDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
            cursorMap.put("resizeDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
            cursorMap.put("resizeLeft", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
            cursorMap.put("resizeLeftRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
            cursorMap.put("resizeRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
            cursorMap.put("resizeRow", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
            cursorMap.put("resizeUp", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
            cursorMap.put("resizeUpDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
            cursorMap.put("resizeUpLeft", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
            cursorMap.put("resizeUpRight", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
            cursorMap.put("resizeUpLeftDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
            cursorMap.put("resizeUpRightDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
            cursorMap.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT);
            cursorMap.put("wait", PointerIcon.TYPE_WAIT);

            cursorMap.put("zoomIn", PointerIcon.TYPE_ZOOM_IN);
            cursorMap.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT);
            fd.c_2.j0 = cursorMap;
        }

        // Unknown names fall back to the arrow, the same icon as "basic"; for example "click"
        // resolves to the hand icon and "spin" to the arrow.
        int iconType = (Integer) fd.c_2.j0.getOrDefault(cursorKind, PointerIcon.TYPE_ARROW);
        view.setPointerIcon(
                PointerIcon.getSystemIcon(
                        ((vc.p_2) view).getContext(),
                        iconType));
    }

    /**
     * Serves three channels by `type`: 13 answers localization requests, 15 drives platform views,
     * and every other value handles stylus handwriting. Each branch returns without answering when
     * its target is unset. Unknown method names get notImplemented.
     */
    @Override
    public void onMethodCall(gd.n call, p_2 methodResult) {
        switch (this.type){

            case 13:{
                fd.c_2 localization = (fd.c_2) this.delegate;
                // Returning here leaves the call without any reply.
                if (localization.Z == null) {
                    return;
                }
                String method = call.a;
                s_2 result = (s_2) methodResult;
                if (method.equals("Localization.getStringResource")) {
                    JSONObject arguments = (JSONObject) call.b;

                    try {
                        String key = arguments.getString("key");
                        // "key" is required and "locale" optional; a missing key throws
                        // JSONException, which becomes an "error" reply carrying the exception
                        // message.
                        String localeString = arguments.has("locale") ? arguments.getString("locale") : null;
                        // A key with no matching string resource yields null, which is sent as a
                        // successful null result.
                        String name = ((PluginDispatcher) localization.Z).getLocalizedString(key, localeString);
                        result.success(name);
                        return;
                    } catch (JSONException e) {
                        String message = e.getMessage();
                        result.error("error", message, null);
                        return;
                    }
                }
                result.notImplemented();
                return;
            }
            case 15:{
                fd.c_2 platformViews = (fd.c_2) this.delegate;
                io.flutter.plugin.platform.p_2 controller = (io.flutter.plugin.platform.p_2) platformViews.Z;
                // With no controller the call is left without a reply.
                if (controller == null) {
                    return;
                }
                String method = call.a;
                Object arguments = call.b;
                s_2 result = (s_2) methodResult;

                switch (method) {
                    case "create":
                        Map map = (Map) arguments;
                        ByteBuffer byteBuffer = null;
                        // "params" is optional; when present, its byte array is wrapped without
                        // copying, so the buffer shares the array.
                        if (map.containsKey("params")) {
                            byteBuffer = ByteBuffer.wrap((byte[]) map.get("params"));
                        }
                        try {
                            int viewId = (Integer) map.get("id");
                            String viewType = (String) map.get("viewType");
                            int direction = (Integer) map.get("direction");
                            // The four size and offset values are fixed at 0.0 for this request.
                            fd.n request = new fd.n(viewId, viewType, 0.0, 0.0, 0.0, 0.0, direction, null, byteBuffer);

                            ((io.flutter.plugin.platform.p_2) platformViews.Z).c(request);
                            result.success(null);
                        } catch (IllegalStateException e) {
                            String stackTraceString = Log.getStackTraceString(e);
                            result.error("error", stackTraceString, null);
                        }
                        return;
                    case "dispose":
                        int disposedId = (Integer) ((Map) arguments).get("id");
                        try {
                            ((io.flutter.plugin.platform.p_2) platformViews.Z).t(disposedId);
                            result.success(null);
                        } catch (IllegalStateException e) {
                            String stackTraceString = Log.getStackTraceString(e);
                            result.error("error", stackTraceString, null);
                        }
                        return;
                    case "touch":
                        // The touch arrives as a positional list of 16 values. Indexes 9 and 10
                        // must be Double and are narrowed to float, and index 15 accepts any
                        // Number, so an Integer or a Long timestamp both work. A value of another
                        // type throws ClassCastException before the controller is reached.
                        List list = (List) arguments;
                        fd.o_2 touch = new fd.o_2((Integer)
                                list.get(0), (Number) list.get(1), (Number) list.get(2),
                                (Integer) list.get(3), (Integer) list.get(4),
                                list.get(5), list.get(6),
                                (Integer) list.get(7),
                                (Integer) list.get(8), (float)
                                (double) (Double) list.get(9),
                                (float) (double) (Double) list.get(10),
                                (Integer) list.get(11), (Integer) list.get(12),
                                (Integer) list.get(13), (Integer) list.get(14),
                                ((Number) list.get(15)).longValue());

                        try {
                            ((io.flutter.plugin.platform.p_2) platformViews.Z).v(touch);
                            result.success(null);
                        } catch (IllegalStateException e) {
                            String stackTraceString = Log.getStackTraceString(e);
                            result.error("error", stackTraceString, null);
                        }
                        return;
                    case "setDirection":
                        Map directionArgs = (Map) arguments;
                        int directionViewId = (Integer) directionArgs.get("id");
                        int direction = (Integer) directionArgs.get("direction");
                        try {
                            ((io.flutter.plugin.platform.p_2) platformViews.Z).f(directionViewId, direction);
                            result.success(null);
                        } catch (IllegalStateException e) {
                            String stackTraceString = Log.getStackTraceString(e);
                            result.error("error", stackTraceString, null);
                        }
                        return;
                    case "clearFocus":
                        // Unlike the other cases, the argument here is the bare view id, not a
                        // map.
                        int focusedViewId = (Integer) arguments;
                        try {
                            ((io.flutter.plugin.platform.p_2) platformViews.Z).m(focusedViewId);
                            result.success(null);
                        } catch (IllegalStateException e) {
                            String stackTraceString = Log.getStackTraceString(e);
                            result.error("error", stackTraceString, null);
                        }
                        return;
                    case "isSurfaceControlEnabled":
                        // Reports false when the controller holds no FlutterJNI, instead of
                        // failing.
                        FlutterJNI flutterJNI = ((io.flutter.plugin.platform.s_2) controller.Y).k0;
                        Boolean surfaceControlEnabled = flutterJNI != null ? flutterJNI.IsSurfaceControlEnabled() : false;
                        result.success(surfaceControlEnabled);
                        return;
                    default:
                        result.notImplemented();
                         return;
                }
            }
            // The handwriting target is the `Y` field of the `ha.c_2` delegate; when it is unset
            // the call gets no reply.
            default:{
                io.flutter.plugin.editing.g_2 scribe = (io.flutter.plugin.editing.g_2) ((ha.c_2) this.delegate).Y;
                if (scribe == null) {
                    return;
                }
                String method = call.a;
                s_2 result = (s_2) methodResult;

                switch (method) {
                    case "Scribe.isFeatureAvailable":
                        try {
                            Boolean available = scribe.a();
                            result.success(available);
                        } catch (IllegalStateException e) {
                            String message = e.getMessage();
                            result.error("error", message, null);
                        }
                        return;
                    case "Scribe.startStylusHandwriting":
                        // Starting handwriting needs API 33 or higher; older devices get an error
                        // without the target being called.
                        if (Build.VERSION.SDK_INT < 33) {
                            result.error("error", "Requires API level 33 or higher.", null);
                            return;
                        }
                        try {
                            scribe.f();
                            result.success(null);
                        } catch (IllegalStateException e) {
                            String message = e.getMessage();
                            result.error("error", message, null);
                        }
                        return;
                    case "Scribe.isStylusHandwritingAvailable":
                        // This availability check needs API 34 or higher, one level above starting
                        // handwriting, while isFeatureAvailable has no level check.
                        if (Build.VERSION.SDK_INT < 34) {
                            result.error("error", "Requires API level 34 or higher.", null);
                            return;
                        }
                        try {
                            Boolean available = scribe.c();
                            result.success(available);
                        } catch (IllegalStateException e) {
                            String message = e.getMessage();
                            result.error("error", message, null);
                        }
                        return;
                    default:
                        result.notImplemented();
                        return;
                }
            }

        }

    }
    /**
     * Looks up a string resource by name in the app's own package. When a locale tag is given, a
     * copied configuration carrying that locale yields a separate context, so the base context's
     * locale is left untouched. getIdentifier returns 0 for an unknown name, which becomes null;
     * for example "missing_key" returns null.
     */
    public String getLocalizedString(String key, String locale) {
        Context context = ((hd.a_2) this.delegate).b;
        if (locale != null) {
            Locale forLanguageTag = hd.a_2.a(locale);
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(forLanguageTag);
            context = context.createConfigurationContext(configuration);
        }
        int identifier = context.getResources().getIdentifier(key, "string", context.getPackageName());
        if (identifier != 0) {
            return context.getResources().getString(identifier);
        }
        return null;
    }

    /**
     * Logs the error, then posts a callback carrying it to the dispatcher's handler. Without a
     * handler the error is only logged.
     */
    public void onAudioSinkError(Exception exc) {
        a3.a_2.f("MediaCodecAudioRenderer", "Audio sink error", exc);
        playback.AudioEventDispatcher eventDispatcher = ((audio.AudioRenderer) this.delegate).eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new audio.AudioCallback(eventDispatcher, exc, 8));
        }
    }

    /**
     * For type 28 the error is logged and a refresh started only while the provider flag `l` is
     * set, and only if a refresh object exists. Every other type only logs the error.
     */
    public void handleError(Throwable th) {

        switch (type){
            case 28:{
                j0_2 provider = (j0_2) this.delegate;
                if (provider.l.get()) {
                    n1_2.c("CameraPresencePrvdr", "Error from source camera presence observable. Triggering refresh.", th);
                    g3.e_2 refresh = provider.h;
                    if (refresh != null) {
                        refresh.a();
                    }

                }
                break;


            }

            default:{
                n1_2.c("ObserverToConsumerAdapter", "Unexpected error in Observable", th);

            }

        }

    }

    /**
     * For type 28, applies a new camera list to the provider's factory, repository and listeners,
     * rolling them back if any step fails. Every other type passes the value to the delegate's
     * accept.
     */
    public void onCamerasChanged(Object obj) {

        switch (type){
            case 28:{

                List newCameraIds;
                List list = (List) obj;
                j0_2 provider = (j0_2) this.delegate;
                // The update is skipped entirely unless the provider flag is set and the factory,
                // repository and validator all exist.
                if (!provider.l.get()) {
                    break;
                }
                e0_2 factory = provider.f;
                if (factory == null) {
                    break;
                }

                k0.n0_2 repository = provider.g;
                if (repository == null) {
                    break;
                }
                k0_2 validator = provider.i;
                if (validator == null) {
                    break;
                }

                // A null list is treated as "no cameras", so every known camera can end up
                // removed.
                if (list != null) {
                    ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ids.add(((r_2) it.next()).a());
                    }
                    newCameraIds = ids;
                } else {
                    newCameraIds = CollectionsKt.emptyList();
                }
                // Dry run before changing anything. It works out which ids the factory would keep
                // (none while its `j` flag is set) and which previously known cameras would
                // disappear. If the validator rejects that removal against the repository's
                // current state, the whole update is abandoned. A failure in the dry run only
                // skips the check.
                try {
                    Object previousCameras = provider.k;

                    Iterable availableIds;
                    if (((AtomicBoolean) factory.j).get()) {
                        availableIds = CollectionsKt.emptyList();
                    } else {
                        availableIds = CollectionsKt.toList(factory.a(newCameraIds));
                    }

                    ArrayList availableCameras = new ArrayList(CollectionsKt.collectionSizeOrDefault(availableIds, 10));
                    Iterator it = availableIds.iterator();
                    while (it.hasNext()) {
                        availableCameras.add(c8.l1_2.a((String) it.next(), null, null));
                    }
                    // Set difference: with previous cameras {A, B} and available {B}, removed is
                    // {A}.
                    Set removed = SetsKt.minus(CollectionsKt.toSet((Iterable) previousCameras), CollectionsKt.toSet(availableCameras));
                    if (!removed.isEmpty() && validator.d(repository.c(), removed)) {
                        n1_2.k("CameraPresencePrvdr",
                                "Camera removal update invalid. Aborting.");
                        return;
                    }
                } catch (Exception e) {
                    n1_2.l("CameraPresencePrvdr",
                            "Failed to interrogate camera factory. Falling back to full update.", e);
                }

                try {
                    // If the factory itself fails to take the new ids, nothing else is touched and
                    // the old list remains in effect.
                    factory.d(newCameraIds);
                } catch (Exception e) {
                    n1_2.l("CameraPresencePrvdr",
                            "CameraFactory failed to update. The camera list may be stale until the next update.", e);
                    return;
                }

                // The list actually applied comes from the factory after its update, not from the
                // incoming ids, so cameras the factory dropped are not added.
                Iterable factoryIds = factory.b();
                ArrayList newCameras = new ArrayList(CollectionsKt.collectionSizeOrDefault(factoryIds, 10));
                Iterator factoryIterator = factoryIds.iterator();
                while (factoryIterator.hasNext()) {
                    newCameras.add(c8.l1_2.a((String) factoryIterator.next(), null, null));
                }

                if (!newCameras.equals(provider.k)) {
                    Iterable oldCameras = CollectionsKt.toList((Iterable) provider.k);
                    // The second comparison uses a list copy because `provider.k` may be an
                    // Iterable that is not a List, which ArrayList.equals would never treat as
                    // equal.
                    if (!newCameras.equals(oldCameras)) {
                        // The pending retry is cleared under the provider's lock so no other code
                        // sees a cancelled future still stored. Passing false to cancel lets a
                        // retry that is already running finish.
                        synchronized (provider.d) {
                            if (provider.e != null) {
                                n1_2.a("CameraPresencePrvdr", "Camera list updated. Cancelling any pending retries.");
                                Future<?> future = provider.e;
                                future.cancel(false);
                                provider.e = null;

                            }
                        }
                        Set oldSet = CollectionsKt.toSet(oldCameras);
                        Set newSet = CollectionsKt.toSet(newCameras);


                        // With old cameras {A, B} and new {B, C}, added is {C} and removed is {A}.
                        Set addedCameras = SetsKt.minus(newSet, oldSet);
                        Set removedCameras = SetsKt.minus(oldSet, newSet);

                        // Records each component that accepted the new ids, in order, so that only
                        // those are reverted if a later step throws.
                        ArrayList updatedListeners = new ArrayList<>();


                        ArrayList newIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(newCameras, 10));
                        Iterator newIterator = newCameras.iterator();
                        while (newIterator.hasNext()) {
                            newIds.add(((r_2) newIterator.next()).a());
                        }

                        try {

                            // Removed cameras go through `provider.c` before the repository and
                            // listeners see the new ids; added cameras go through `provider.a`
                            // only after the stored list has changed.
                            Iterator removedIterator = removedCameras.iterator();
                            while (removedIterator.hasNext()) {
                                provider.c(((r_2) removedIterator.next()).a());
                            }
                            k0.n0_2 currentRepository = provider.g;
                            if (currentRepository != null) {
                                n1_2.a("CameraPresencePrvdr", "Updating CameraRepository...");
                                currentRepository.a(newIds);
                                updatedListeners.add(currentRepository);

                                n1_2.a("CameraPresencePrvdr", "CameraRepository updated successfully.");
                            }

                            if (!provider.m.isEmpty()) {
                                n1_2.a("CameraPresencePrvdr", "Updating " + provider.m.size() + " dependent listeners...");
                                // The list is copy-on-write, so listeners added or removed during
                                // this loop do not disturb the iteration.
                                CopyOnWriteArrayList listeners = provider.m;
                                Iterator listenerIterator = listeners.iterator();
                                while (listenerIterator.hasNext()) {
                                    h1_2 listener = (h1_2) listenerIterator.next();
                                    listener.a(newIds);
                                    updatedListeners.add(listener);
                                }
                            }

                            provider.k = newCameras;
                            Iterator addedIterator = addedCameras.iterator();
                            while (addedIterator.hasNext()) {
                                provider.a(((r_2) addedIterator.next()).a());
                            }
                            provider.b(addedCameras, removedCameras);
                        } catch (Exception e) {


                            // Rollback runs in three steps: listeners that accepted the new ids
                            // get the old ids again, `provider.a` is called again for the removed
                            // cameras, and `provider.c` for the added ones. For example, if the
                            // second of three listeners throws, only the repository and the first
                            // listener are reverted.
                            n1_2.c("CameraPresencePrvdr", "A core module failed to update. Rolling back changes.", e);
                            ArrayList oldIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(oldCameras, 10));
                            Iterator oldIterator = oldCameras.iterator();
                            while (oldIterator.hasNext()) {
                                oldIds.add(((r_2) oldIterator.next()).a());
                            }
                            // Restore the updated listeners in reverse order.
                            v_2 reversed = (v_2) new w_2(updatedListeners).iterator();
                            while (reversed.X.hasPrevious()) {
                                h1_2 listener = (h1_2) reversed.X.previous();

                                // A listener that fails to revert is logged, and the remaining
                                // listeners are still reverted.
                                try {
                                    listener.a(oldIds);
                                } catch (Exception rollbackError) {
                                    n1_2.c("CameraPresencePrvdr", "Failed to rollback listener: " + listener, rollbackError);
                                }
                            }
                            Iterator removedIterator = removedCameras.iterator();
                            while (removedIterator.hasNext()) {
                                provider.a(((r_2) removedIterator.next()).a());
                            }
                            Iterator addedIterator = addedCameras.iterator();
                            while (addedIterator.hasNext()) {
                                provider.c(((r_2) addedIterator.next()).a());
                            }
                            return;
                        }
                    }
                }
                break;
            }
            // Every type other than 28 hands the value straight to the `n1.a_2` delegate.
            default:{
                ((n1.a_2) this.delegate).accept(obj);
            }

        }

    }

}
