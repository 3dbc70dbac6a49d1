/*
 * Runs one of several unrelated small tasks behind a single Runnable: the kind field picks a
 * branch in run(), and target, argument and extra hold that branch's inputs, cast back to their
 * real types there. Kinds 0 to 14 each have a case, and any other value falls to the default
 * branch. The constructors fix kind and fill the three slots, and only the kind 8 constructor also
 * stores a callback. The branches cover queue tracking, messaging intents, audio track release,
 * delivery of load results, emoji font loading, transport scheduling, message topics, and frame
 * processing that reports through a completer.
 */
package app.dispatch;

import android.content.Intent;
import android.media.AudioTrack;
import android.os.Handler;

import fonts.FontProviders;
import fonts.LoaderCallback;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;

public final class DispatchRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * First input of the chosen task, such as the session, service, track or stage that run() acts
     * on.
     */
    public final  Object target;
    /**
     * Second input, whose type depends on kind.
     */
    public final  Object argument;
    /**
     * Third input, often the listener, completer or callback that receives the outcome.
     */
    public final  Object extra;
    // Set only by the kind 8 constructor; told of the scheduling's outcome.
    private callbacks.ScheduleCallback callback;

    /**
     * The casts are unchecked, so a kind paired with inputs of the wrong types fails with
     * ClassCastException at the first cast.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PlaybackSession session = (PlaybackSession) target;
                collect.FrozenListBuilder listBuilder = (collect.FrozenListBuilder) argument;
                collect.ArrayFrozenList queue = listBuilder.build();
                analytics.AnalyticsCollector collector = session.analyticsCollector;
                tracking.QueueTracker tracker = collector.queueTracker;
                player.Player player = collector.player;
                // getClass() serves as a null check: a null tracker throws NullPointerException
                // before any field is written.
                tracker.getClass();
                // The tracker keeps its own frozen copy, so later changes to the builder do not
                // reach it.
                tracker.queue = collect.FrozenList.copyOf(queue);
                // On an empty queue, playingId and readingId keep their earlier values and only
                // the queue is replaced.
                if (!queue.isEmpty()) {
                    tracker.playingId = (media.PeriodId) queue.get(0);
                    media.PeriodId readingId = (media.PeriodId) this.extra;
                    readingId.getClass();
                    tracker.readingId = readingId;
                }
                // currentId is resolved from the player, queue and playing id only when it has not
                // been set yet.
                if (tracker.currentId == null) {
                    tracker.currentId = tracking.QueueTracker.resolveCurrentId(player, tracker.queue, tracker.playingId, tracker.period);
                }
                // The tracker is refreshed against the engine's current state only after all of
                // its ids are in place.
                tracker.update(((PlaybackEngine) player).getCurrentState());
                return;
            case 1:
                FirebaseMessagingService service = (FirebaseMessagingService) target;
                Intent intent = (Intent) this.argument;
                tasks.TaskCompletion completion = (tasks.TaskCompletion) extra;
                // Because the completion is set in finally, its result is set even when
                // handleIntent throws, and the exception still propagates.
                try {
                    service.handleIntent(intent);
                    return;
                } finally {
                    completion.setResult(null);
                }
            case 2:
                AudioTrack audioTrack = (AudioTrack) target;
                Handler handler = (Handler) argument;
                listeners.ReleaseListener listener  = (listeners.ReleaseListener)extra;
                // Release runs only after flush. The finally block makes the listener post and the
                // count decrement happen even if either call throws.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The listener task is posted only while the handler's thread is alive, and
                    // otherwise it is dropped.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new runnables.IndexedTask(listener, 20));
                    }

                    // pendingReleaseCount counts releases still in flight. The release that brings
                    // it to zero shuts the shared executor down and clears it, all under
                    // releaseLock so the count and the executor change together.
                    synchronized (audio.AudioSink.releaseLock) {
                        audio.AudioSink.pendingReleaseCount--;
                        if (audio.AudioSink.pendingReleaseCount == 0) {
                            ExecutorService executorService = audio.AudioSink.releaseExecutor;
                            executorService.getClass();
                            executorService.shutdown();
                            audio.AudioSink.releaseExecutor = null;
                        }
                    }

                }
                return;
            case 3:
                Throwable failure = (Throwable) this.target;
                chat.LoadTask loadTask = (chat.LoadTask) this.argument;
                List list = (List) this.extra;
                // A non-null failure wins, so the list is ignored and only onError is called.
                // Otherwise onResult gets the list, which may be null.
                if (failure != null) {
                    loadTask.callback.onError(failure);
                } else {
                    loadTask.callback.onResult(list);
                }
                return;
            case 4:
                ArrayList<chat.Dialog> dialogs = (ArrayList<chat.Dialog>) this.target;
                androidx.lifecycle.d0_2 countObserver = (androidx.lifecycle.d0_2) this.argument;
                String id = (String) this.extra;
                try {

                    // Linear search for the first dialog whose id equals the given id. With
                    // duplicate ids only the first is used, and with no match nothing happens.
                    int count = dialogs.size();
                    chat.Dialog dialog = null;
                    for (int index = 0; index < count; index++) {
                        chat.Dialog candidate = dialogs.get(index);
                        if (compare.Equality.areEqual(candidate.getId(), id)) {
                            dialog = candidate;
                            break;
                        }
                    }
                    if (dialog != null) {
                        androidx.lifecycle.b0_2 historyLiveData =
                                dialog.getHistory();
                        // The observer is attached only when a matching dialog exists and its
                        // history is non-null.
                        if (historyLiveData != null) {
                            historyLiveData.j(countObserver);
                        }
                    }
                } catch (IllegalArgumentException e) {
                    return;
                }
                return;
            case 5:
                startup.EmojiInitializer initializer = (startup.EmojiInitializer) this.target;
                LoaderCallback loaderCallback = (LoaderCallback) this.argument;

                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;

                try {
                    // A null config is turned into an exception so that the catch below reports it
                    // through onFailed and shuts the executor down.
                    emoji.FontConfig fontConfig  = FontProviders.create(initializer.context);

                    if (fontConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    emoji.FontLoader fontLoader = fontConfig.loader;
                    // The executor is handed to the loader under the loader's own lock before load
                    // starts.
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = executor;
                    }
                    fontConfig.loader.load(new emoji.LoadCallback(loaderCallback, executor));
                } catch (Throwable throwable) {
                    loaderCallback.onFailed(throwable);
                    executor.shutdown();
                }
                return;
            case 6:
                ExternalParser externalParser = (ExternalParser) this.target;
                InputStream inputStream = (InputStream) this.argument;
                Metadata metadata = (Metadata) this.extra;
                ExternalParser.c(externalParser, inputStream, metadata);
                return;

            case 7:
              tabs.TabHost  tabHost = (tabs.TabHost) this.target;
               String tab = (String) this.argument;
               tabs.TabEntry tabEntry = (tabs.TabEntry) this.extra;

                // The selected tab is recorded before the page change, so it is updated even when
                // the entry has no page.
                tabs.TabState tabState = (tabs.TabState) tabHost.owner.state;
                tabs.TabPager pager = tabState.pager;
                tabState.selectedTab = tab;

                tabs.TabPage page = tabEntry.getPage();
                if (page != null) {
                    tabs.TabAdapter adapter = pager.adapter;
                    int position = tabEntry.getPosition();
                    // The page goes into the adapter's map at the entry's position and replaces
                    // any page already there. dirty marks the pager for rebuild.
                    adapter.pages.items.put(position, page);
                    pager.dirty = true;
                }
                // refresh runs whether or not a page was stored.
                pager.refresh();


                return;
            case 8:
                transport.EventScheduler scheduler = (transport.EventScheduler) this.target;
                events.TransportContext transportContext = (events.TransportContext) this.argument;
                String backendName = transportContext.backendName;
                events.EventPayload payload = (events.EventPayload) this.extra;
                Logger logger = transport.EventScheduler.LOGGER;
                try {
                    backends.TransportBackend backend = scheduler.backendRegistry.get(backendName);
                    // An unregistered backend logs a warning and fails the callback; nothing is
                    // scheduled.
                    if (backend == null) {
                        String warning = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(warning);
                        callback.onSchedule(new IllegalArgumentException(warning));
                    } else {
                        // The payload is decorated by the backend before it is scheduled, and the
                        // scheduled task carries the decorated payload.
                        events.EventPayload decorated = ((registry.BackendAdapter) backend).decorate(payload);
                        scheduler.guard.runCritical(new transport.ScheduleTask(scheduler, transportContext, decorated, 0));
                        // A null argument tells the callback that scheduling succeeded.
                        callback.onSchedule(null);
                    }
                } catch (Exception exception) {
                    logger.warning("Error scheduling event " + exception.getMessage());
                    callback.onSchedule(exception);
                }
                return;
            case 9:
                chat.MessageClient messageClient = (chat.MessageClient) this.target;
                messaging.Message sentMessage = (messaging.Message) this.argument;
                streams.StreamObserver observer = (streams.StreamObserver) this.extra;

                // The topic is derived from the message here. The observer receives the topic's
                // stream.
                messageClient.observe(topics.TopicNames.of(sentMessage), observer);

                return;
            case 10:
                chat.MessageClient requestClient = (chat.MessageClient) this.target;
                messaging.Message requestMessage = (messaging.Message) this.argument;
                net.Callback requestCallback = (net.Callback) this.extra;
                // Same topic derivation as kind 9, but it issues a single request answered through
                // the callback.
                requestClient.request(topics.TopicNames.of(requestMessage), requestCallback);
                return;

            case 11:
                pipeline.CaptureStage  captureStage = (pipeline.CaptureStage) this.target;
                Runnable activeTask = (Runnable) this.argument;
                Runnable inactiveTask = (Runnable) this.extra;
                // The active flag is read when the task runs, not when it is built, so the branch
                // reflects the stage's state at that moment.
                if(captureStage.active){
                    activeTask.run();
                }else {
                    inactiveTask.run();
                }
                return;
            case 12:
                pipeline.CaptureStage stage = (pipeline.CaptureStage) this.target;
                frames.Frame frame = (frames.Frame) this.argument;
                futures.Completer completer = (futures.Completer) this.extra;

                try {
                    // Success completes the completer with null. A RuntimeException from the
                    // processor fails it instead, and other throwables propagate without
                    // completing it.
                    stage.processor.process(frame);
                    completer.set(null);
                } catch (RuntimeException ex) {
                    completer.setException(ex);
                }
                return;
            case 13:
                registry.ComponentRegistry componentRegistry = (registry.ComponentRegistry) this.target;
                pipeline.StageConfig stageConfig = (pipeline.StageConfig) this.argument;
                Map.Entry entry = (Map.Entry) this.extra;
                // The entry is passed as is, so its key and value types are whatever the registry
                // expects.
                componentRegistry.apply(stageConfig, entry);
                return;
            case 14:
                preview.PreviewStage previewStage = (preview.PreviewStage) this.target;
                frames.Frame previewFrame = (frames.Frame) this.argument;
                futures.Completer previewCompleter = (futures.Completer) this.extra;

                try {
                    // Same completion rule as kind 12, applied to the preview stage's processor.
                    previewStage.processor.process(previewFrame);
                    previewCompleter.set(null);
                } catch (RuntimeException ex) {
                    previewCompleter.setException(ex);
                }
                return;
            default:
                // Reached for kind 15 and for any kind value that has no case above.
                preview.PreviewStage switchingStage = (preview.PreviewStage) this.target;
                Runnable activeRunnable = (Runnable) this.argument;
                Runnable inactiveRunnable = (Runnable) this.extra;
                if(switchingStage.active){
                    activeRunnable.run();
                }else {
                    inactiveRunnable.run();
                }
        }
    }


    /**
     * Builds a kind 12 task that runs the capture stage's processor on the frame.
     */
    public DispatchRunnable(pipeline.CaptureStage stage,  frames.Frame frame,  futures.Completer completer) {
        this.kind = 12;
        this.target = stage;
        this.argument = frame;
        this.extra = completer;
    }

    /**
     * Builds a kind 14 task that runs the preview stage's processor on the frame.
     */
    public DispatchRunnable(preview.PreviewStage previewStage,  frames.Frame previewFrame,  futures.Completer completer) {
        this.kind = 14;
        this.target = previewStage;
        this.argument = previewFrame;
        this.extra = completer;
    }

    /**
     * Builds a kind 8 task. The callback needs its own field because extra holds the payload, and
     * the kind 8 branch calls it on every path.
     */
    public DispatchRunnable(transport.EventScheduler scheduler,  events.TransportContext transportContext,  callbacks.ScheduleCallback callback,  events.EventPayload payload) {
        this.kind = 8;
        this.target = scheduler;
        this.argument = transportContext;
        this.extra = payload;
        this.callback = callback;
    }
    /**
     * k must be 9, where listener is a StreamObserver, or 10, where it is a net.Callback; the topic is
     * derived from msg in run().
     */
    public DispatchRunnable( chat.MessageClient client,
                              topics.TopicNames topic,
                              messaging.Message msg,
                              Object listener, int k) {
        // k is stored without checking, so any other value runs whatever branch that kind selects.
        this.kind = k;
        this.target = client;
        this.argument = msg;
        this.extra = listener;
    }

    /**
     * General constructor. The caller must pair kind with inputs of the types that run() casts to
     * for that kind.
     */
    public DispatchRunnable(final Object target, final Object argument, final Object extra, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }
}
