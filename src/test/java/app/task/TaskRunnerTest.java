/*
 * Drives TaskRunner, built from a target, a payload and an integer kind and then run, against
 * scanner results, an RTSP client, executors and threads, surface processors, listeners and
 * credential callbacks, checking the effect of each kind. Recorder collects every success and
 * error into got, so most tests end by comparing got's text. The RTSP tests share one client
 * writing into out: request sends a client request, reply feeds server lines through kind 4 with
 * the client in a Holder, and sent returns and clears what was written. Surface tests call idle to
 * run work posted to the main looper before asserting.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.*;
import android.os.Process;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import java.io.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import camera.*;
import common.Holder;
import credentials.*;
import effect.*;
import rtsp.*;
import scanner.*;
import util.ValueConsumer;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    final List<Object> got = new ArrayList<>();
    class Recorder implements plugin.MethodResult, channel.EventSink {
        public void success(Object r) { got.add(r); }
        /**
         * Keeps the code from index 15 on and joins it to the message with ": ", giving entries
         * such as NO_CAMERA_ERROR: No cameras available.
         */
        public void error(String code, String message, Object details) { got.add(code.substring(15) + ": " + message); }
    }
    final Recorder result = new Recorder();
    static final String OK = "RTSP/1.0 200 OK";
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Runnable::run makes every send write on the calling thread, so bytes are in out before the
     * next statement runs.
     */
    RtspClient client = new RtspClient(Uri.parse("rtsp://cam/s"), "ua", new StreamWriter(out, Runnable::run));

    /**
     * Builds and runs the task synchronously on the test thread.
     */
    static void run(Object target, Object payload, int kind) {
        new TaskRunner(target, payload, kind).run();
    }

    /**
     * Runs every task already queued on the main looper, where the processors' handler and the job
     * service post their work.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An empty string ends the headers and later lines form the body; without that empty line the
     * runner throws.
     */
    void reply(String... lines) {
        run(new Holder(null, client, 0), collect.FrozenList.copyOf(Arrays.asList(lines)), 4);
    }

    /**
     * Sends the request for the given method number with the client's current session id and no
     * extra headers, taking the sender's next CSeq.
     */
    void request(int method) {
        client.messageSender.send(client.messageSender.buildRequest(method, client.sessionId, Collections.emptyMap(), client.uri));
    }

    /**
     * Clearing after reading means each assertion sees only what was written since the previous
     * call.
     */
    String sent() {
        String text = out.toString();
        out.reset();
        return text;
    }

    @Test
    public void scannerStartReply() {
        startup.StartResult s = new startup.StartResult();
        s.textureId = 7L;
        s.width = 640.0;
        s.height = 480.0;
        s.naturalDeviceOrientation = "portrait";
        s.handlesCropAndRotation = true;
        s.sensorOrientation = 90;
        s.currentTorchState = 0;
        s.numberOfCameras = 2;
        s.cameraDirection = 1;
        // Kind 11 reports the start result as a map with width and height nested under size; kind
        // 12 turns NoCameraException into a NO_CAMERA_ERROR error.
        run(result, s, 11);
        run(new NoCameraException(), result, 12);
        assertEquals("[{textureId=7, size={width=640.0, height=480.0}, naturalDeviceOrientation=portrait, "
                + "handlesCropAndRotation=true, sensorOrientation=90, currentTorchState=0, numberOfCameras=2, "
                + "cameraDirection=1}, NO_CAMERA_ERROR: No cameras available.]", got.toString());
    }

    @Test
    public void pendingBarcodeRequest() {
        ScannerController c = new ScannerController();
        c.pendingResult = result;
        // Kind 9 answers the pending result with the barcode list under name=barcode; the later
        // kind 10 call adds nothing.
        run(c, List.of(Map.of("rawValue", "x")), 9);
        run(c, "late", 10);
        assertEquals("[{name=barcode, data=[{rawValue=x}]}]", got.toString());
    }

    @Test
    public void scannerEventStream() {
        ScanEventStream stream = new ScanEventStream();
        stream.eventSink = result;
        // Kind 8 forwards the payload's name and data to the stream's sink; kinds 6 and 7 send a
        // success and a BARCODE_ERROR to the Holder's first argument.
        run(stream, new plugin.EventPayload("barcode", 1), 8);
        run(new Holder(result, null, 0), "x", 6);
        run(new Holder(result, null, 0), "bad", 7);
        assertEquals("[{name=barcode, data=1}, x, BARCODE_ERROR: bad]", got.toString());
    }

    @Test
    public void scannerErrorPaths() {
        // Each known exception maps to its own code and message; any other Exception becomes
        // GENERIC_ERROR.
        run(new AlreadyStartedException(), result, 12);
        run(new CameraErrorException(), result, 12);
        run(new Exception(), result, 12);
        ScannerController c = new ScannerController();
        c.pendingResult = result;
        run(c, "no code", 10);
        // An empty barcode list, a stream without a sink and a Holder with a null sink add nothing
        // to got.
        run(c, List.of(), 9);
        run(new ScanEventStream(), null, 8);
        run(new Holder(null, null, 0), "x", 6);
        assertEquals("[ALREADY_STARTED_ERROR: The scanner was already started., "
                + "CAMERA_ERROR: An error occurred when opening the camera., "
                + "GENERIC_ERROR: An unknown error occurred., "
                + "BARCODE_ERROR: no code]", got.toString());
    }

    @Test
    public void rtspResponsesDriveTheSession() {
        client.sessionInfoListener = (m, e) -> got.add(m);
        client.playbackListener = (us, timings) -> got.add(us + " " + ((TrackTimings) timings.get(0)).uri);
        // The reply's Public header lists DESCRIBE, so the client goes on to send DESCRIBE with
        // CSeq 1.
        request(4);
        reply(OK, "CSeq: 0", "Public: OPTIONS, DESCRIBE, SETUP, PLAY", "");
        assertTrue(sent().endsWith("DESCRIBE rtsp://cam/s RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: ua\r\nAccept: application/sdp\r\n\r\n"));
        reply(OK, "CSeq: 1", "content-base: rtsp://cam/s/sub/", "", "v=0", "m=video 0 RTP/AVP 96", "a=control:trackID=1",
                "m=audio 0 RTP/AVP 97", "a=control:trackID=2");
        String transport = "User-Agent: ua\r\nTransport: RTP/AVP/TCP;unicast;interleaved=";
        // Tracks get interleaved channel pairs in order: 0-1 for the first, 2-3 for the second.
        assertEquals("SETUP rtsp://cam/s/sub/trackID=1 RTSP/1.0\r\nCSeq: 2\r\n" + transport + "0-1\r\n\r\n", sent());
        reply(OK, "CSeq: 2", "Session: abc;timeout=30", "Transport: RTP/AVP/TCP", "");
        // From the second SETUP on, the Session id is sent without its ;timeout part.
        assertEquals("SETUP rtsp://cam/s/sub/trackID=2 RTSP/1.0\r\nCSeq: 3\r\n" + transport.replace("ua\r\n", "ua\r\nSession: abc\r\n") + "2-3\r\n\r\n", sent());
        reply(OK, "CSeq: 3", "Session: abc;timeout=30", "Transport: RTP/AVP/TCP", "");
        assertEquals("PLAY rtsp://cam/s RTSP/1.0\r\nCSeq: 4\r\nUser-Agent: ua\r\nSession: abc\r\nRange: npt=0.000-\r\n\r\n", sent());
        reply(OK, "CSeq: 4", "Range: npt=5-", "RTP-Info: url=trackID=1;seq=45;rtptime=9000", "");
        assertEquals("[5000000 rtsp://cam/s/trackID=1]", got.toString());
        assertEquals(2, client.state);
        // After 15 seconds of main-looper time the client has sent another OPTIONS with the next
        // CSeq; answering it sends nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
        assertTrue(sent().startsWith("OPTIONS rtsp://cam/s RTSP/1.0\r\nCSeq: 5"));
        reply(OK, "CSeq: 5", "");
        assertEquals("", sent());
    }

    @Test
    public void rtspRepliesThatRetryRedirectOrFail() {
        client = new RtspClient(Uri.parse("rtsp://u:p@cam/s"), "ua", new StreamWriter(out, Runnable::run));
        // A trailing ! marks failures delivered with UnsupportedTransportException.
        client.sessionInfoListener = (m, e) -> got.add(m + (e instanceof UnsupportedTransportException ? "!" : ""));
        // A reply whose CSeq matches no request adds nothing to got.
        reply(OK, "CSeq: 9", "");
        request(2);
        String auth = "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"";
        // The first 401 makes the client retry with an Authorization header and the next CSeq; a
        // second 401 is reported as DESCRIBE 401.
        reply("RTSP/1.0 401 Unauthorized", "CSeq: 0", auth, "");
        assertTrue(sent().contains("CSeq: 1\r\nUser-Agent: ua\r\nAuthorization: Digest username=\"u\", realm=\"r\", nonce=\"n\", uri=\"rtsp://cam/s\", response=\"140851be98e060cd87c35729254f8c94\"\r\n\r\n"));
        reply("RTSP/1.0 401 Unauthorized", "CSeq: 1", auth, "");
        request(2);
        // A 302 moves the client to the Location uri and its user info v; a 301 without Location
        // is reported as a redirection without new location.
        reply("RTSP/1.0 302 Found", "CSeq: 2", "Location: rtsp://v:w@cam2/t", "");
        assertTrue(sent().contains("DESCRIBE rtsp://cam2/t RTSP/1.0\r\nCSeq: 3\r\nUser-Agent: ua\r\nAuthorization: Digest username=\"v\""));
        reply("RTSP/1.0 301 Moved", "CSeq: 3", "");
        request(5);
        reply(OK, "CSeq: 4", "");
        // Later requests keep using the redirected uri.
        assertTrue(sent().contains("PLAY rtsp://cam2/t RTSP/1.0\r\nCSeq: 5"));
        request(4);
        // A Public list lacking DESCRIBE is reported as DESCRIBE not supported.
        reply(OK, "CSeq: 6", "Public: OPTIONS", "");
        client.messageSender.send(client.messageSender.buildRequest(10, null, Map.of("Transport", "RTP/AVP;unicast"), client.uri));
        // A 461 is delivered with UnsupportedTransportException; other failures such as 404 are
        // reported as method and status code.
        reply("RTSP/1.0 461 Unsupported Transport", "CSeq: 7", "");
        request(2);
        reply("RTSP/1.0 404 Not Found", "CSeq: 8", "");
        assertEquals("[DESCRIBE 401, Redirection without new location., DESCRIBE not supported., SETUP 461!, DESCRIBE 404]", got.toString());
    }

    @Test
    public void rtspMalformedInputFails() {
        // Records the message of each failure's cause, which holds the offending line or the
        // reason.
        client.sessionInfoListener = (m, e) -> got.add(e.getCause().getMessage());
        client.playbackListener = (us, timings) -> got.add(us + " " + timings.size());
        client.userInfo = new auth.UserInfo("u", "p");
        request(2);
        // A body whose version line is not v=0 fails.
        reply(OK, "CSeq: 0", "", "v=1");
        request(10);
        // A Session value containing a space fails; a reply with neither Session nor Transport
        // fails with the missing-header message.
        reply(OK, "CSeq: 1", "Session: a b", "Transport: x", "");
        request(10);
        reply(OK, "CSeq: 2", "");
        request(2);
        // A Basic challenge fails even with userInfo set, reporting the challenge line.
        reply("RTSP/1.0 401 Unauthorized", "CSeq: 3", "WWW-Authenticate: Basic x=\"y\"", "");
        // With state at 1 a malformed Range fails, while npt=now- with an RTP-Info lacking url
        // reaches the playback listener with 0 and no timings.
        client.state = 1;
        request(6);
        reply(OK, "CSeq: 4", "Range: npt=x", "");
        request(6);
        reply(OK, "CSeq: 5", "Range: npt=now-", "RTP-Info: seq=1", "");
        // A message without the closing empty line, or a request line with an unknown method,
        // throws out of the runner instead of reaching the listener.
        assertThrows(IllegalArgumentException.class, () -> reply("OPTIONS rtsp://cam/s RTSP/1.0", "CSeq: 7"));
        assertThrows(IllegalArgumentException.class, () -> reply("FETCH rtsp://cam/s RTSP/1.0", "CSeq: 7", ""));
        // The last request written is PLAY with CSeq 5 and neither Session nor Authorization
        // header.
        assertTrue(sent().endsWith("PLAY rtsp://cam/s RTSP/1.0\r\nCSeq: 5\r\nUser-Agent: ua\r\n\r\n"));
        assertEquals("[SDP without v=0, Session: a b, Missing mandatory session or transport header, "
                + "WWW-Authenticate: Basic x=\"y\", Range: npt=x, 0 0]", got.toString());
    }

    @Test
    public void serverRequestIsRefused() {
        client.sessionId = "abc";
        client.messageSender.number = 5;
        // A request from the server gets 405 echoing its CSeq and the client's session id, and the
        // counter moves past the server's CSeq: 7 + 1 = 8.
        reply("OPTIONS rtsp://cam/s RTSP/1.0", "CSeq: 7", "");
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nCSeq: 7\r\nUser-Agent: ua\r\nSession: abc\r\n\r\n", sent());
        assertEquals(8, client.messageSender.number);
    }

    @Test
    public void writeRtspBytes() {
        // Lines are joined with CRLF and none follows the last: a, b gives a\r\nb.
        new StreamWriter(out, Runnable::run).send(List.of("a", "b"));
        assertEquals("a\r\nb", sent());
    }

    @Test
    public void callableCompletesTask() {
        // With a direct executor the callable runs during construction, so the result is already
        // set.
        assertEquals("done", new work.TaskHolder(Runnable::run, () -> "done").task.result);
    }

    @Test
    public void perThreadSetup() throws Exception {
        // The recorded priority and policy show ThreadSettings applies both inside the new thread;
        // runningFlag reads true while a task runs.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        Thread t = new threads.ThreadSettings(10, policy).newThread(
                () -> got.add(Process.getThreadPriority(Process.myTid()) + " " + StrictMode.getThreadPolicy()));
        t.start();
        t.join();
        executor.SequentialExecutor ex = new executor.SequentialExecutor();
        ex.execute(() -> got.add(ex.runningFlag.get()));
        assertEquals("[10 " + policy + ", true]", got.toString());
    }

    @Test
    public void failuresOfWritesTasksAndThreads() {
        OutputStream broken = new OutputStream() {
            public void write(int b) { throw new IllegalStateException(); }
        };
        // A write that throws is not passed out of send.
        new StreamWriter(broken, Runnable::run).send(List.of("a"));
        Exception e = new Exception();
        // An Exception from the callable is stored as the task's exception, while an
        // AssertionError escapes the constructor.
        assertSame(e, new work.TaskHolder(Runnable::run, () -> { throw e; }).task.exception);
        assertThrows(AssertionError.class, () -> new work.TaskHolder(Runnable::run, () -> { throw new AssertionError(); }));
        executor.SequentialExecutor ex = new executor.SequentialExecutor();
        // The task's exception propagates from execute, and runningFlag is null afterwards.
        assertThrows(IllegalStateException.class, () -> ex.execute(() -> { throw new IllegalStateException(); }));
        assertNull(ex.runningFlag.get());
        // With a null policy the runnable still runs when run is called directly.
        new threads.ThreadSettings(0, null).newThread(() -> got.add("ran")).run();
        assertEquals("[ran]", got.toString());
    }

    @Test
    public void inputSurfaceForCameraRequest() {
        DefaultSurfaceProcessor<DefaultRenderer> p = new DefaultSurfaceProcessor<>(new DefaultRenderer(), main);
        dual.DualSurfaceProcessor d = new dual.DualSurfaceProcessor(new dual.DualRenderer(), main);
        // Lets the processors' setup, posted to the main handler, finish before requests arrive.
        idle();
        Size size = new Size(640, 480);
        CameraSurfaceRequest request = new CameraSurfaceRequest(size, true);
        request.transformationInfo = new TransformationInfo(90);
        // Kind 19 gives the request an input surface; its 90 degrees reach the renderer once the
        // looper runs, and setTransformationInfo later changes this to 180.
        run(p, request, 19);
        // Kind 24 fills primaryTexture for the primary request and secondaryTexture for the other.
        run(d, new CameraSurfaceRequest(size, true), 24);
        run(d, new CameraSurfaceRequest(size, false), 24);
        idle();
        assertEquals(90, p.renderer.transformationInfo.rotationDegrees);
        request.setTransformationInfo(new TransformationInfo(180));
        idle();
        assertEquals(180, p.renderer.transformationInfo.rotationDegrees);
        assertNotNull(d.primaryTexture);
        assertNotNull(d.secondaryTexture);
        // Closing the request tells its listener, after which the surface is no longer valid.
        request.close();
        idle();
        assertFalse(request.surface.isValid());
    }

    @Test
    public void glChecksAndMissingInfo() throws Exception {
        DefaultSurfaceProcessor<DefaultRenderer> p = new DefaultSurfaceProcessor<>(new DefaultRenderer(), main);
        CameraSurfaceRequest request = new CameraSurfaceRequest(new Size(4, 4), true);
        // Before idle has run the processor's setup, kind 19 throws; afterwards a call from
        // another thread throws Not on the GL thread.
        assertThrows(IllegalStateException.class, () -> run(p, request, 19));
        idle();
        Thread t = new Thread(() -> got.add(assertThrows(IllegalStateException.class, () -> run(p, request, 19)).getMessage()));
        t.start();
        t.join();
        run(p, request, 19);
        idle();
        assertEquals("[Not on the GL thread]", got.toString());
        // The request carried no transformation info, so the renderer has none.
        assertNull(p.renderer.transformationInfo);
    }

    @Test
    public void outputSurfaceRegistered() {
        Surface surface = new Surface(new SurfaceTexture(0));
        DefaultSurfaceProcessor<?>[] processors = {new DefaultSurfaceProcessor<>(new DefaultRenderer(), main),
                new dual.DualSurfaceProcessor(new dual.DualRenderer(), main)};
        for (int i = 0; i < 2; i++) {
            SurfaceOutput output = new SurfaceOutput(surface);
            // Kind 18 on the default processor and 25 on the dual one register the surface with
            // the renderer and the processor's map; requestClose removes it once the looper runs.
            run(processors[i], output, i == 0 ? 18 : 25);
            assertEquals(List.of(surface), processors[i].renderer.outputSurfaces);
            assertSame(surface, processors[i].outputSurfaces.get(output));
            output.requestClose();
            idle();
            assertTrue(processors[i].outputSurfaces.isEmpty());
        }
    }

    @Test
    public void surfaceReleasedBeforeTexture() {
        SurfaceTexture texture = new SurfaceTexture(0) {
            public void release() { got.add("texture"); }
        };
        Surface surface = new Surface(texture) {
            public void release() { got.add("surface"); }
        };
        // Kind 16 releases the Surface before its SurfaceTexture.
        run(surface, texture, 16);
        assertEquals("[surface, texture]", got.toString());
    }

    @Test
    public void valueDeliveredToListener() {
        SurfaceResult surfaceResult = new SurfaceResult(null);
        capture.CaptureItem item = new capture.CaptureItem();
        core.TrackInfo info = new core.TrackInfo();
        SurfaceOutput output = new SurfaceOutput(null);
        // Each kind here hands the payload to the target's callback; kind 14 calls
        // onCaptureSequenceAborted with -1, and kind 20 passes an event carrying the output to the
        // consumer in the AtomicReference.
        run((ValueConsumer) got::add, surfaceResult, 0);
        run(new CaptureCallbackAdapter(new CameraCaptureSession.CaptureCallback() {
            public void onCaptureSequenceAborted(CameraCaptureSession s, int id) { got.add(id); }
        }), null, 14);
        run((capture.CaptureProcessor) got::add, item, 15);
        run(output, new AtomicReference<ValueConsumer>(e -> got.add(((SurfaceOutputEvent) e).output)), 20);
        run((mediautil.ValueSink) got::add, "v", 21);
        run((source.TrackInfoListener) got::add, info, 22);
        new relay.ResultRelay(got::add, Runnable::run).accept("r");
        assertEquals(List.of(surfaceResult, -1, item, output, "v", info, "r"), got);
    }

    @Test
    public void credentialOutcomes() {
        CredentialCallback callback = new CredentialCallback() {
            public void handle(Object o) { got.add(o); }
            public void onResult(CredentialResult r) { got.add(r.credential); }
        };
        Exception e = new Exception();
        signin.SignInResult s = new signin.SignInResult();
        // got receives the exception, the sign-in result and h in turn, then the credential c of
        // the CredentialResult.
        run(callback, e, 26);
        run(callback, s, 27);
        run(callback, "h", 28);
        run(callback, new CredentialResult("c"), 29);
        assertEquals(List.of(e, s, "h", "c"), got);
    }

    @Test
    public void scheduledJobFinished() {
        var service = Robolectric.setupService(com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService.class);
        // onStartJob posts its work to the main looper and returns true; after idle the job is
        // finished without reschedule.
        assertTrue(service.onStartJob(null));
        idle();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void viewTransitionEnds() {
        // Kind 1 calls endViewTransition on the layout with a null view; a null target throws
        // NullPointerException.
        run(new FrameLayout(RuntimeEnvironment.getApplication()) {
            public void endViewTransition(View v) { got.add("ended " + v); }
        }, null, 1);
        assertEquals("[ended null]", got.toString());
        assertThrows(NullPointerException.class, () -> run(null, null, 1));
    }
}
