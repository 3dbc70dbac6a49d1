/*
 * Drives DispatchRunnable, which performs one of many actions picked by an integer kind on a
 * target, an argument and an extra value; some tests use constructor overloads that take no kind.
 * Each test builds real or Robolectric-shadowed collaborators, runs the runnable synchronously on
 * the test thread, and checks the effects recorded in got or left on the collaborators. Each
 * helper sets up one kind and is shared by a success test and one of the two error-path tests,
 * which feed it failing inputs. AudioSink's static fields are shared across tests, so the error
 * path resets them before it ends.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.*;
import android.os.*;
import androidx.lifecycle.*;
import audio.AudioSink;
import chat.*;
import collect.FrozenListBuilder;
import events.*;
import frames.Frame;
import futures.Completer;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Pattern;
import media.PeriodId;
import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import pipeline.*;
import preview.PreviewStage;
import tabs.*;
import tasks.TaskCompletion;
import tracking.QueueTracker;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * Records what callbacks see; JUnit builds a new test instance per method, so it starts empty
     * in each test.
     */
    final List<Object> got = new ArrayList<>();
    /**
     * Two period ids; in queue() b is also the extra, matching the engine's current period uid
     * "b".
     */
    final PeriodId a = new PeriodId("a"), b = new PeriodId("b");

    /**
     * Builds and runs the runnable at once on the calling thread, so its exceptions reach the test
     * and assertions can follow directly.
     */
    static void run(Object target, Object arg, Object extra, int kind) {
        new DispatchRunnable(target, arg, extra, kind).run();
    }

    /**
     * Sets up kind 0: the timeline holds periods a and b with b current, playing and current ids
     * start as preset, and the reading id names a period missing from the timeline; the list is
     * then dispatched with b as extra and the tracker returned for checking.
     */
    QueueTracker queue(FrozenListBuilder list, PeriodId preset) {
        var engine = new PlaybackEngine();
        engine.timeline.addAll(List.of("a", "b"));
        engine.currentPeriodUid = "b";
        var session = new PlaybackSession(engine);
        QueueTracker t = session.analyticsCollector.queueTracker;
        t.playingId = t.currentId = preset;
        t.readingId = new PeriodId("gone");
        run(session, list, b, 0);
        return t;
    }

    @Test
    public void kind0ReplacesQueue() {
        // With [a, b], no preset and extra b, the tracker should hold the whole list as queue, its
        // head a as playing id, and b as both reading and current id.
        QueueTracker t = queue(new FrozenListBuilder<>(2).add(a).add(b), null);
        assertEquals(List.of(List.of(a, b), a, b, b), List.of(t.queue, t.playingId, t.readingId, t.currentId));
    }

    // Throws on an intent without extras.
    final Object service = new com.google.firebase.messaging.FirebaseMessagingService() {
        // Keeps only the "k" string of the delivered bundle, so the expected [v] shows kind 1
        // hands the intent's extras to this method.
        public void onMessageReceived(Bundle data) { got.add(data.getString("k")); }
    };

    @Test
    public void kind1HandlesIntentThenCompletes() {
        var done = new TaskCompletion();
        // Kind 1 takes the service as target, the intent as argument and the completion as extra;
        // the completion is expected set once handling returns.
        run(service, new Intent().putExtra("k", "v"), done, 1);
        assertTrue(done.complete);
        assertEquals(List.of("v"), got);
    }

    // pending: the releases that this one joins, itself included
    ExecutorService release(Handler handler, int pending) {
        // Preloads the static counter so that, counting this release, pending releases are
        // outstanding.
        AudioSink.pendingReleaseCount = pending - 1;
        // The local copy of the executor stays usable even if the static field is cleared.
        var executor = AudioSink.releaseExecutor = Executors.newSingleThreadExecutor();
        // The callback adds 0 to got only when it runs on the handler's looper.
        AudioSink.releaseInBackground(new android.media.AudioTrack(3, 8000, 4, 2, 1024, 1), handler, () -> got.add(0));
        return executor;
    }

    @Test
    public void kind2ReleasesTrack() throws Exception {
        // pending 1 makes this the last release; awaitTermination can only return true if the
        // release work shut the executor down, since the test never does.
        assertTrue(release(new Handler(Looper.getMainLooper()), 1).awaitTermination(5, TimeUnit.SECONDS));
        // Runs the callback the release posted to the main looper's handler.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0), got);
        assertNull(AudioSink.releaseExecutor);
    }

    LoadTask load() {
        // Routes each outcome into got: the failure itself on error, the list on success.
        return new LoadTask(new LoadListener() {
            public void onError(Throwable failure) { got.add(failure); }
            public void onResult(List list) { got.add(list); }
        });
    }

    @Test
    public void kind3DeliversResult() {
        // A null target with an empty list as extra should reach onResult with that list; the
        // error test passes a Throwable as target and expects onError instead.
        run(null, load(), List.of(), 3);
        assertEquals(List.of(List.of()), got);
    }

    @Test
    public void kind4ObservesFirstMatch() {
        b0_2 first = new b0_2(), second = new b0_2();
        var observer = new d0_2() {};
        // Only the first dialog whose id equals the extra "id" should gain the observer: the "x"
        // dialog is skipped and the later match stays untouched.
        run(new ArrayList<>(List.of(new Dialog("x", null), new Dialog("id", first), new Dialog("id", second))), observer, "id", 4);
        assertEquals(List.of(observer), first.observers);
        assertTrue(second.observers.isEmpty());
    }

    void loadFont() throws Exception {
        // Typed as ThreadPoolExecutor and handed to kind 5 as its extra.
        var executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        // The callback records the first font byte on success or the failure message on error;
        // both the success and the no-provider tests use this helper.
        run(new startup.EmojiInitializer(RuntimeEnvironment.getApplication()), new fonts.LoaderCallback() {
            public void onLoaded(byte[] font) { got.add(font[0]); }
            public void onFailed(Throwable t) { got.add(t.getMessage()); }
        }, executor, 5);
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS)); // shut down
    }

    @Test
    public void kind5LoadsEmojiFont() throws Exception {
        // Makes the package manager answer the LOAD_EMOJI_FONT intent with a provider whose
        // authority is "fonts".
        var info = new ResolveInfo();
        (info.providerInfo = new ProviderInfo()).authority = "fonts";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(android.net.Uri.parse("content://fonts"), new ByteArrayInputStream(new byte[] {7}));
        loadFont();
        assertEquals(List.of((byte) 7), got);
    }

    @Test
    public void kind6ReadsMetadataByPatterns() {
        var parser = new ExternalParser();
        // Lines matching this pattern store their first group under the fixed name title.
        parser.metadataPatterns.put(Pattern.compile("Title: (.*)"), "title");
        // This pattern's two groups give the name and the value, so the line fmt=pdf is expected
        // to set fmt to pdf.
        parser.metadataPatterns.put(Pattern.compile("(\\w+)=(\\w+)"), "");
        var m = new Metadata();
        // The line "no" matches neither pattern, so no key "no" is expected.
        run(parser, new ByteArrayInputStream("no\nTitle: Hi\nfmt=pdf".getBytes()), m, 6);
        assertEquals(Arrays.asList("Hi", "pdf", null), Arrays.asList(m.get("title"), m.get("fmt"), m.get("no")));
    }

    TabPager selectTab(TabPage page) {
        var state = new TabState(new TabPager());
        state.pager.adapter.pages.items.put(0, new TabPage());
        // A null page marks the pager dirty; the error test expects that case to refresh instead
        // of storing the entry.
        state.pager.dirty = page == null;
        // Kind 7 selects tab t and carries the page with position 3 in a TabEntry.
        run(new TabHost(new TabOwner(state)), "t", new TabEntry(page, 3), 7);
        assertEquals("t", state.selectedTab);
        return state.pager;
    }

    @Test
    public void kind7SelectsTabAndStoresPage() {
        var page = new TabPage();
        assertSame(page, selectTab(page).shown.get(1)); // stored at 3, drawn after the page at 0
    }

    Collection<List<EventPayload>> schedule(String backend) {
        var scheduler = new transport.EventScheduler();
        scheduler.backendRegistry.put("b", new registry.BackendAdapter("b"));
        // Four-argument overload with no kind: got::add is the completion callback, receiving null
        // on success or the exception on failure.
        new DispatchRunnable(scheduler, new TransportContext(backend), got::add, new EventPayload(Map.of("k", "v"))).run();
        return scheduler.store.values();
    }

    @Test
    public void kind8SchedulesDecoratedEvent() {
        // The stored event is expected to gain a backend field naming b beside its own fields.
        assertEquals(Map.of("k", "v", "backend", "b"), schedule("b").iterator().next().get(0).fields);
        assertEquals(Collections.singletonList(null), got);
    }

    @Test
    public void kinds9And10UseMessageTopic() {
        var client = new MessageClient();
        // Both kinds take message id 7; kind 9 is expected to add an observer and kind 10 a
        // request, each keyed by the topic chat/7.
        new DispatchRunnable(client, null, new messaging.Message("7"), null, 9).run();
        new DispatchRunnable(client, null, new messaging.Message("7"), null, 10).run();
        Set<?> topic = Set.of(new topics.TopicNames("chat/7"));
        assertEquals(topic, client.observers.keySet());
        assertEquals(topic, client.requests.keySet());
    }

    @Test
    public void kind11AndDefaultRunOne() {
        CaptureStage capture = new CaptureStage(null);
        // Active capture makes kind 11 run its argument rather than its extra.
        capture.active = true;
        // The one that must not run is null.
        run(capture, (Runnable) () -> got.add("on"), null, 11);
        // An unknown kind such as 99 runs the extra.
        run(new PreviewStage(null), null, (Runnable) () -> got.add("off"), 99);
        assertEquals(List.of("on", "off"), got);
    }

    @Test
    public void kinds12And14ProcessFrame() {
        var frame = new Frame();
        var done = new Completer();
        // Three-argument overload with no kind: the stage's consumer gets the frame and the
        // completer is then marked done.
        new DispatchRunnable(new CaptureStage(got::add), frame, done).run();
        assertEquals(List.of(frame), got);
        assertTrue(done.done);
    }

    @Test
    public void kind13AppliesRegistryEntry() {
        var config = new StageConfig();
        // Kind 13 is expected to copy the entry into the config's options under its key.
        run(new registry.ComponentRegistry(), config, Map.entry("k", "v"), 13);
        assertEquals("v", config.options.get("k"));
    }

    @Test
    public void errorPathsOfKinds0To2() throws Exception {
        QueueTracker t = queue(new FrozenListBuilder<>(0), a);
        // ids kept; update drops the reading id whose period is gone
        assertEquals(Arrays.asList(List.of(), a, null, a), Arrays.asList(t.queue, t.playingId, t.readingId, t.currentId));

        var session = new PlaybackSession(new PlaybackEngine());
        // A fresh engine with an empty timeline and a null extra makes kind 0 throw, and the
        // reading id stays unset.
        assertThrows(NullPointerException.class, () -> run(session, new FrozenListBuilder<>(1).add(a), null, 0));
        assertNull(session.analyticsCollector.queueTracker.readingId);

        var done = new TaskCompletion();
        // With no extras the handler throws, yet the completion is still set, so kind 1 completes
        // it whether or not handling succeeds.
        assertThrows(NullPointerException.class, () -> run(service, new Intent(), done, 1));
        assertTrue(done.complete);

        // The handler's looper has quit before the release, so anything posted to it never runs.
        var thread = new HandlerThread("dead");
        thread.start();
        var handler = new Handler(thread.getLooper());
        thread.quit();
        thread.join();
        // pending 2 leaves another release outstanding, so this one is not the last.
        var executor = release(handler, 2);
        // A no-op queued behind the release on the single thread; waiting for it means the release
        // has finished.
        executor.submit(() -> null).get();
        // Not the last release, so the test shuts the executor down itself.
        executor.shutdown();
        // The counter is expected back at 1, and the callback never ran.
        assertEquals(1, AudioSink.pendingReleaseCount);
        assertTrue(got.isEmpty());
        // Static state is reset so other tests start with no pending releases and no executor.
        AudioSink.pendingReleaseCount = 0;
        AudioSink.releaseExecutor = null;
    }

    @Test
    public void errorPathsOfKinds3To8And14() throws Exception {
        var failure = new Throwable();
        // A Throwable as target selects the error callback.
        run(failure, load(), List.of(), 3);
        assertEquals(List.of(failure), got);

        var history = new b0_2();
        // A null-id dialog is passed over without a throw, and the matching dialog has no history,
        // so nothing gains the null observer.
        run(new ArrayList<>(List.of(new Dialog(null, history), new Dialog("id", null))), null, "id", 4);
        assertTrue(history.observers.isEmpty());

        // Drops earlier entries so the no-provider message is the only one checked.
        got.clear();
        // No resolve info is registered here, so the provider lookup fails.
        loadFont();
        assertEquals(List.of("EmojiCompat font provider not available on this device."), got);

        assertEquals(1, selectTab(null).shown.size()); // refresh ran; the adapter kept one page

        // Captures each log record's message into got; the filter returns true, so records are
        // still logged.
        transport.EventScheduler.LOGGER.setFilter(r -> got.add(r.getMessage()));
        // An unregistered backend stores nothing, logs its name and passes
        // IllegalArgumentException to the callback.
        assertTrue(schedule("none").isEmpty());
        assertTrue(got.contains("Transport backend 'none' is not registered"));
        assertTrue(got.get(got.size() - 1) instanceof IllegalArgumentException);
        var scheduler = new transport.EventScheduler();
        // A backend that is not a BackendAdapter leads to a ClassCastException for the callback
        // and nothing stored.
        scheduler.backendRegistry.put("x", new backends.TransportBackend() {});
        new DispatchRunnable(scheduler, new TransportContext("x"), got::add, new EventPayload(Map.of())).run();
        assertTrue(scheduler.store.isEmpty());
        assertTrue(got.get(got.size() - 1) instanceof ClassCastException);
        // LOGGER is static and shared with other tests, so its filter is removed.
        transport.EventScheduler.LOGGER.setFilter(null);
        assertTrue(got.stream().anyMatch(m -> String.valueOf(m).startsWith("Error scheduling event")));

        var failed = new Completer();
        var boom = new IllegalStateException();
        // A stage that throws an exception completes the completer with that same exception.
        new DispatchRunnable(new PreviewStage(f -> { throw boom; }), new Frame(), failed).run();
        assertSame(boom, failed.failure);
        var unset = new Completer();
        // AssertionError is an Error, not an Exception: it escapes run and the completer stays not
        // done.
        assertThrows(AssertionError.class, () -> new DispatchRunnable(new PreviewStage(f -> { throw new AssertionError(); }), new Frame(), unset).run());
        assertFalse(unset.done);
    }
}
