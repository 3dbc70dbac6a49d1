/*
 * Runs one of thirty small tasks, chosen by the integer kind fixed at construction (0 through 29,
 * with any other value taking the same branch as 29). Each task casts the two stored objects,
 * target and payload, to the types it expects. The tasks report scanner start results and errors
 * to a method result or event sink, write bytes to an RTSP stream, handle an incoming RTSP message
 * for a client, complete a task from a Callable, run work under a thread priority and StrictMode
 * policy, attach camera surfaces to GL renderers, and forward values to callbacks. Callers must
 * pair each kind with the right runtime types; a mismatch surfaces as a ClassCastException inside
 * run.
 */
package app.task;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;
import android.view.ViewGroup;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import shared.EventMapper;
import shared.Checks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import camera.CameraSurfaceRequest;
import camera.TransformationDispatch;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import collect.ArrayFrozenMap;
import collect.ArrayFrozenList;

import executor.SequentialExecutor;

import source.TrackInfoListener;

import capture.CaptureProcessor;
import capture.CaptureItem;

import app.dispatch2.MultiAdapter;

/**
 * The fields are final, so every call to run on one instance repeats the same work with the same
 * two objects.
 */
public final class TaskRunner implements Runnable {
    /**
     * The object the task acts on; its type depends on kind.
     */
    public final Object target;
    /**
     * The value handed to the target; its type also depends on kind, and several kinds read it as
     * the source object instead.
     */
    public final Object payload;
    /**
     * Selects the branch in run and decides how target and payload are cast.
     */
    public final int kind;

    /**
     * Fixes kind to 5, so run writes payload to the stream writer's output stream.
     */
    public TaskRunner(rtsp.StreamWriter target, byte[] payload, List list) {
        this.kind = 5;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each case casts target and payload for its own kind and returns at once, so no case
        // falls through into the next.
        switch (this.kind) {
            // An unrecognized exception, or a null target (instanceof is false for null), reaches
            // the generic error code in the last branch.
            case 12: {
                Exception exc = (Exception) this.target;
                plugin.MethodResult result = (plugin.MethodResult) this.payload;
                if (exc instanceof scanner.AlreadyStartedException) {
                    result.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
                    return;
                } else if (exc instanceof scanner.CameraErrorException) {
                    result.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
                    return;
                } else if (exc instanceof scanner.NoCameraException) {
                    result.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
                    return;
                } else {
                    result.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
                    return;
                }
            }
            // Builds an eight-entry reply map with a nested two-entry size map, passing each
            // start-result value as is, so boxed nulls stay null in the map.
            case 11: {
                plugin.MethodResult result = (plugin.MethodResult) this.target;
                tuples.KeyValue[] entries = new tuples.KeyValue[8];
                tuples.KeyValue[] sizeEntries = new tuples.KeyValue[2];
                startup.StartResult startResult = (startup.StartResult) this.payload;
                Long textureId = startResult.textureId;
                tuples.KeyValue textureEntry = new tuples.KeyValue("textureId", textureId);
                Double width = startResult.width;
                sizeEntries[0] = new tuples.KeyValue("width", width);
                Double height = startResult.height;
                sizeEntries[1] = new tuples.KeyValue("height", height);
                entries[0] = textureEntry;
                // Width and height are grouped under one "size" key rather than being placed at
                // the top level.
                Map<? extends Object, ? extends Object> sizeMap = maps.MapBuilder.mapOf(sizeEntries);
                entries[1] = new tuples.KeyValue("size", sizeMap);
                String naturalDeviceOrientation = startResult.naturalDeviceOrientation;
                tuples.KeyValue orientationEntry = new tuples.KeyValue("naturalDeviceOrientation", naturalDeviceOrientation);
                entries[2] = orientationEntry;
                Boolean handlesCropAndRotation = startResult.handlesCropAndRotation;
                tuples.KeyValue cropEntry = new tuples.KeyValue("handlesCropAndRotation", handlesCropAndRotation);
                entries[3] = cropEntry;
                Integer sensorOrientation = startResult.sensorOrientation;
                tuples.KeyValue sensorEntry = new tuples.KeyValue("sensorOrientation", sensorOrientation);
                entries[4] = sensorEntry;
                Integer currentTorchState = startResult.currentTorchState;
                tuples.KeyValue torchEntry = new tuples.KeyValue("currentTorchState", currentTorchState);
                entries[5] = torchEntry;
                Integer numberOfCameras = startResult.numberOfCameras;
                tuples.KeyValue camerasEntry = new tuples.KeyValue("numberOfCameras", numberOfCameras);
                entries[6] = camerasEntry;
                Integer cameraDirection = startResult.cameraDirection;
                tuples.KeyValue directionEntry = new tuples.KeyValue("cameraDirection", cameraDirection);
                entries[7] = directionEntry;
                Map<? extends Object, ? extends Object> resultMap = maps.MapBuilder.mapOf(entries);
                result.success(resultMap);
                return;
            }
            // The controller's pending result is answered with the barcode error message only if
            // one is waiting.
            case 10: {
                scanner.ScannerController controller = (scanner.ScannerController) this.target;
                String message = (String) this.payload;
                plugin.MethodResult pendingResult = controller.pendingResult;
                if (pendingResult != null) {
                    pendingResult.error("MOBILE_SCANNER_BARCODE_ERROR", message, null);
                }
                // The pending result is cleared even when it was already null, so cases 9 and 10
                // answer a given pending result at most once.
                controller.pendingResult = null;
                return;
            }
            // On success the reply is a two-entry map that tags the list of barcode maps with the
            // name "barcode".
            case 9: {
                scanner.ScannerController controller = (scanner.ScannerController) this.target;
                List<? extends Map<String, ? extends Object>> list = (List) this.payload;
                plugin.MethodResult pendingResult = controller.pendingResult;
                if (pendingResult != null) {
                    tuples.KeyValue nameEntry = new tuples.KeyValue("name", "barcode");
                    tuples.KeyValue dataEntry = new tuples.KeyValue("data", list);
                    Map<? extends String, ? extends Object> resultMap = maps.MapBuilder.mapOf(nameEntry, dataEntry);
                    pendingResult.success(resultMap);
                }
                controller.pendingResult = null;
                return;
            }
            // With no event sink attached, the event is dropped without being mapped.
            case 8: {
                scanner.ScanEventStream stream = (scanner.ScanEventStream) this.target;
                plugin.EventPayload event = (plugin.EventPayload) this.payload;
                channel.EventSink sink = stream.eventSink;
                if (sink != null) {
                    sink.success(EventMapper.map(event));
                }
                return;
            }
            // In this case and case 6, target is a holder whose first slot carries the sink, and a
            // null sink drops the value.
            case 7: {
                channel.EventSink sink = (channel.EventSink) ((common.Holder) this.target).first;
                if (sink != null) {
                    sink.error("MOBILE_SCANNER_BARCODE_ERROR", (String) this.payload, null);
                }
                return;
            }
            case 6: {
                channel.EventSink sink = (channel.EventSink) ((common.Holder) this.target).first;
                if (sink != null) {
                    sink.success(this.payload);
                }
                return;
            }
            // Case 5 writes the whole payload to the writer's output stream in one call.
            case 5: {
                rtsp.StreamWriter writer = (rtsp.StreamWriter) this.target;
                byte[] bytes = (byte[]) this.payload;
                // The getClass call serves only to throw a NullPointerException for a null writer
                // before any write happens.
                writer.getClass();
                try {
                    writer.outputStream.write(bytes);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 4: {
                // Incoming RTSP message: either a response to a pending request or a request from the server.
                common.Holder holder = (common.Holder) this.target;
                // The payload holds the message lines: a start line, then header lines, one empty
                // line, and then the body lines.
                collect.FrozenList lines = (collect.FrozenList) this.payload;
                rtsp.RtspClient client = (rtsp.RtspClient) holder.second;
                client.getClass();
                shared.CompositeValue messageSender = client.messageSender;
                SparseArray<rtsp.RtspRequest> sparseArray = client.pendingRequests;
                Pattern statusPattern = rtsp.RtspMessages.statusLinePattern;
                // Whether the start line matches the status-line pattern decides if the message is
                // treated as a response or as a server request.
                if (statusPattern.matcher((CharSequence) lines.get(0)).matches()) {
                    Matcher matcher = statusPattern.matcher((CharSequence) lines.get(0));
                    // The match is repeated on a fresh matcher because group() may only be read
                    // after matches() has succeeded on that matcher.
                    Checks.checkArgument(matcher.matches());
                    String statusGroup = matcher.group(1);
                    statusGroup.getClass();
                    // This parse sits outside the try block below, so a non-numeric status escapes
                    // from run instead of going through dispatchError.
                    int statusCode = Integer.parseInt(statusGroup);
                    int indexOf = lines.indexOf("");
                    Checks.checkArgument(indexOf > 0);
                    List subList = lines.subList(1, indexOf);
                    builders.HeaderBuilder headerBuilder = new builders.HeaderBuilder(11);
                    headerBuilder.addAll(subList);
                    rtsp.RtspHeaders responseHeaders = new rtsp.RtspHeaders(headerBuilder);
                    String separator = rtsp.RtspMessages.lineSeparator;
                    // The body lines are joined back together with the protocol line separator.
                    String body = new text.Joiner(separator, 1).join(lines.subList(indexOf + 1, lines.size()));
                    String cseqValue = responseHeaders.get("CSeq");
                    cseqValue.getClass();
                    // The CSeq value links this response to the request stored under the same key
                    // in pendingRequests.
                    int cseq = Integer.parseInt(cseqValue);
                    listeners.SessionListener sessionListener = client.sessionInfoListener;
                    rtsp.RtspRequest request = sparseArray.get(cseq);
                    // A response whose CSeq has no pending request is ignored. The entry is
                    // removed first, so a repeated response with the same CSeq is ignored as well.
                    if (request != null) {
                        sparseArray.remove(cseq);
                        int method = request.method;
                        try {
                            // With status 200, the reaction depends on the method code of the
                            // request this response answers.
                            if (statusCode == 200) {
                                switch (method) {
                                    // These method codes need no further action on success.
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        return;
                                    case 2:
                                        // The holder receives the response headers and the session
                                        // description parsed from the body.
                                        holder.onDescriptionReceived(new common.Holder(responseHeaders, rtsp.SessionDescriptionParser.parse(body), 7));
                                        return;
                                    case 4: {
                                        // The Public header gives the list of method codes the
                                        // server supports.
                                        collect.FrozenList publicMethods = collect.FrozenList.copyOf(rtsp.RtspMessages.parsePublicHeader(responseHeaders.get("Public")));
                                        // If a keep-alive monitor already exists, the response is
                                        // accepted without sending a follow-up request.
                                        if (client.keepAliveMonitor != null) {
                                            return;
                                        }
                                        // An empty Public list is taken as allowing everything; a
                                        // non-empty list must contain code 2, or the session
                                        // reports an error.
                                        if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                            sessionListener.onSessionError("DESCRIBE not supported.", null);
                                            return;
                                        }
                                        Uri uri = client.uri;
                                        String sessionId = client.sessionId;
                                        messageSender.getClass();
                                        // Sends a method-2 request to the current uri under the
                                        // current session id, with a single Accept header for
                                        // application/sdp.
                                        messageSender.send(messageSender.buildRequest(2, sessionId, ArrayFrozenMap.create(1, new Object[]{"Accept", "application/sdp"}, null), uri));
                                        return;
                                    }
                                    case 5:
                                        holder.onResponseAcknowledged();
                                        return;
                                    case 6: {
                                        String rangeValue = responseHeaders.get("Range");
                                        // A missing Range header falls back to RtspRange.DEFAULT.
                                        rtsp.RtspRange range = rangeValue == null ? rtsp.RtspRange.DEFAULT : rtsp.RtspRange.parse(rangeValue);
                                        ArrayFrozenList timings;
                                        // A malformed RTP-Info header leaves the track timings
                                        // empty instead of failing playback.
                                        try {
                                            String rtpInfo = responseHeaders.get("RTP-Info");
                                            if (rtpInfo == null) {
                                                timings = ArrayFrozenList.EMPTY;
                                            } else {
                                                timings = rtsp.TrackTimings.parse(client.uri, rtpInfo);
                                            }
                                        } catch (parsing.ParserException e) {
                                            timings = ArrayFrozenList.EMPTY;
                                        }
                                        collect.FrozenList trackTimings = collect.FrozenList.copyOf(timings);
                                        int state = client.state;
                                        // Only states 1 and 2 may move to state 2 here.
                                        Checks.checkState(state == 1 || state == 2);
                                        client.state = 2;
                                        if (client.keepAliveMonitor == null) {
                                            // The keep-alive interval is half the session timeout,
                                            // so a timeout of 60000 ms gives a delay of 30000 ms.
                                            // The monitor is created once per client.
                                            long delay = client.sessionTimeoutMs / 2L;
                                            rtsp.KeepAliveMonitor monitor = new rtsp.KeepAliveMonitor(client, delay);
                                            client.keepAliveMonitor = monitor;
                                            // The started flag keeps the monitor from being posted
                                            // to its handler more than once.
                                            if (!monitor.started) {
                                                monitor.started = true;
                                                monitor.handler.postDelayed(monitor, delay);
                                            }
                                        }
                                        client.pendingPosition = mediautil.MediaUtil.TIME_UNSET;
                                        // The range start is converted from milliseconds before it
                                        // goes to the playback listener together with the track
                                        // timings.
                                        client.playbackListener.onPlaybackStarted(mediautil.MediaUtil.msToUs(range.startTimeMs), trackTimings);
                                        return;
                                    }
                                    case 10: {
                                        String session = responseHeaders.get("Session");
                                        String transport = responseHeaders.get("Transport");
                                        // Both headers are required. The ParserException thrown
                                        // here is caught below and reported through dispatchError.
                                        if (session == null || transport == null) {
                                            throw parsing.ParserException.malformed("Missing mandatory session or transport header", null);
                                        }
                                        // The Session header supplies the session id and the
                                        // timeout that the keep-alive delay is later built from.
                                        core.LongObjectPair sessionHeader = rtsp.RtspMessages.parseSessionHeader(session);
                                        // Setup moves the client to state 1 from any state except
                                        // -1, which fails the check.
                                        Checks.checkState(client.state != -1);
                                        client.state = 1;
                                        client.sessionId = (String) sessionHeader.value;
                                        client.sessionTimeoutMs = sessionHeader.number;
                                        client.onSetupCompleted();
                                        return;
                                    }
                                    default:
                                        // An unexpected method code throws IllegalStateException,
                                        // which the catch below does not cover, so it leaves run.
                                        throw new IllegalStateException();
                                }
                            } else if (statusCode == 401) {
                                if (client.userInfo != null && !client.authenticationAttempted) {
                                    collect.FrozenList authHeaders = responseHeaders.values.get(rtsp.RtspHeaders.normalizeName("WWW-Authenticate"));
                                    if (authHeaders.isEmpty()) {
                                        throw parsing.ParserException.malformed("Missing WWW-Authenticate header in a 401 response.", null);
                                    }
                                    int index = 0;
                                    // Headers are parsed in order, stopping at the first with
                                    // scheme 2. With headers [scheme 1, scheme 2], the loop stops
                                    // at index 1; if none has scheme 2, the last parsed header
                                    // stays in authenticationInfo.
                                    while (true) {
                                        if (index >= authHeaders.size()) {
                                            break;
                                        }
                                        client.authenticationInfo = rtsp.RtspMessages.parseAuthentication((String) authHeaders.get(index));
                                        if (client.authenticationInfo.scheme == 2) {
                                            break;
                                        }
                                        index++;
                                    }
                                    // The flag is set after the retry is queued, so the answer to
                                    // the retried request goes to the error path if it is also a
                                    // 401.
                                    messageSender.retryLastRequest();
                                    client.authenticationAttempted = true;
                                    return;
                                }
                                rtsp.RtspClient.dispatchError(client, new errors.RtspPlaybackException(rtsp.RtspMessages.methodName(method) + " " + statusCode));
                                return;
                            } else if (statusCode == 461) {
                                String message = rtsp.RtspMessages.methodName(method) + " " + statusCode;
                                String transport = request.headers.get("Transport");
                                transport.getClass();
                                rtsp.RtspClient.dispatchError(client, method == 10 && !transport.contains("TCP") ? new rtsp.UnsupportedTransportException(message) : new errors.RtspPlaybackException(message));
                                return;
                            } else if (statusCode != 301 && statusCode != 302) {
                                rtsp.RtspClient.dispatchError(client, new errors.RtspPlaybackException(rtsp.RtspMessages.methodName(method) + " " + statusCode));
                                return;
                            }
                            // A redirect resets the state to 0 unless the client is already at -1.
                            if (client.state != -1) {
                                client.state = 0;
                            }
                            String location = responseHeaders.get("Location");
                            if (location == null) {
                                sessionListener.onSessionError("Redirection without new location.", null);
                                return;
                            }
                            // The Location value becomes the client's new uri. User info parsed
                            // from it replaces the stored value only when present, so a redirect
                            // without credentials keeps the old ones.
                            auth.UserInfo userInfo = rtsp.RtspMessages.parseUserInfo(client.uri = Uri.parse(location));
                            if (userInfo != null) {
                                client.userInfo = userInfo;
                            }
                            Uri uri = client.uri;
                            String sessionId = client.sessionId;
                            messageSender.getClass();
                            // After a redirect, the exchange restarts with a method-2 request to
                            // the new uri.
                            messageSender.send(messageSender.buildRequest(2, sessionId, ArrayFrozenMap.create(1, new Object[]{"Accept", "application/sdp"}, null), uri));
                            return;
                        } catch (parsing.ParserException | IllegalArgumentException e) {
                            rtsp.RtspClient.dispatchError(client, new errors.RtspPlaybackException(e));
                            return;
                        }
                    }
                    return;
                }
                // Requests from the server are answered with 405 Method Not Allowed.
                Pattern requestPattern = rtsp.RtspMessages.requestLinePattern;
                Matcher requestMatcher = requestPattern.matcher((CharSequence) lines.get(0));
                // A start line that matches neither the status pattern nor the request pattern
                // fails this check.
                Checks.checkArgument(requestMatcher.matches());
                String methodGroup = requestMatcher.group(1);
                methodGroup.getClass();
                rtsp.RtspMessages.parseMethod(methodGroup);
                String uriGroup = requestMatcher.group(2);
                uriGroup.getClass();
                Uri.parse(uriGroup);
                int separatorIndex = lines.indexOf("");
                Checks.checkArgument(separatorIndex > 0);
                List headerLines = lines.subList(1, separatorIndex);
                builders.HeaderBuilder requestHeaderBuilder = new builders.HeaderBuilder(11);
                requestHeaderBuilder.addAll(headerLines);
                rtsp.RtspHeaders requestHeaders = new rtsp.RtspHeaders(requestHeaderBuilder);
                String lineSeparator = rtsp.RtspMessages.lineSeparator;
                new text.Joiner(lineSeparator, 1).join(lines.subList(separatorIndex + 1, lines.size()));
                // The server's CSeq is echoed in the 405 reply so the server can pair the reply
                // with its request.
                String requestCseqValue = requestHeaders.get("CSeq");
                requestCseqValue.getClass();
                int requestCseq = Integer.parseInt(requestCseqValue);
                rtsp.RtspClient owner = (rtsp.RtspClient) messageSender.attachment;
                // The reply headers carry the client's user agent and session id along with the
                // echoed CSeq.
                builders.HeaderBuilder responseBuilder = new builders.HeaderBuilder(owner.userAgent, owner.sessionId, requestCseq);
                // The composite value holds the status 405, the reply headers and an empty body.
                shared.CompositeValue response = new shared.CompositeValue(405, new rtsp.RtspHeaders(responseBuilder), "");
                rtsp.RtspHeaders outgoingHeaders = (rtsp.RtspHeaders) response.content;
                int status = response.number;
                // A reply cannot be serialized without a CSeq header.
                Checks.checkArgument(outgoingHeaders.get("CSeq") != null);
                collect.FrozenListBuilder messageBuilder = new collect.FrozenListBuilder(4);
                ArrayFrozenList message;
                build: {
                    String reason;
                    // Reason phrases for known status codes. Any other code throws through
                    // failWithIllegalArgument.
                    switch (status) {
                        case 200:
                            reason = "OK";
                            break;
                        case 301:
                            reason = "Move Permanently";
                            break;
                        case 302:
                            reason = "Move Temporarily";
                            break;
                        case 400:
                            reason = "Bad Request";
                            break;
                        case 401:
                            reason = "Unauthorized";
                            break;
                        case 404:
                            reason = "Not Found";
                            break;
                        case 405:
                            reason = "Method Not Allowed";
                            break;
                        case 455:
                            reason = "Method Not Valid In This State";
                            break;
                        case 456:
                            reason = "Header Field Not Valid";
                            break;
                        case 457:
                            reason = "Invalid Range";
                            break;
                        case 461:
                            reason = "Unsupported Transport";
                            break;
                        case 500:
                            reason = "Internal Server Error";
                            break;
                        case 505:
                            reason = "RTSP Version Not Supported";
                            break;
                        case 454:
                            reason = "Session Not Found";
                            break;
                        default:
                            MultiAdapter.failWithIllegalArgument();
                            message = null;
                            break build;
                    }
                    // For status 405, the start line reads "RTSP/1.0 405 Method Not Allowed".
                    messageBuilder.add("RTSP/1.0 " + status + " " + reason);
                    collect.FrozenMultimap headerValues = outgoingHeaders.values;
                    // Each header name is written once per value as "name: value", formatted with
                    // Locale.US so the output does not depend on the device locale.
                    Iterator iterator = headerValues.map.keySet().unmodifiableIterator();
                    while (iterator.hasNext()) {
                        String name = (String) iterator.next();
                        collect.FrozenList valuesForName = headerValues.get(name);
                        int valueIndex = 0;
                        while (valueIndex < valuesForName.size()) {
                            messageBuilder.add(String.format(Locale.US, "%s: %s", name, valuesForName.get(valueIndex)));
                            valueIndex++;
                        }
                    }
                    // The empty line ends the headers, and the body, which is empty here, follows
                    // it.
                    messageBuilder.add("");
                    messageBuilder.add((String) response.attachment);
                    message = messageBuilder.build();
                }
                owner.messageChannel.send(message);
                int lastCseq = messageSender.number;
                requestCseq++;
                // Raises the sender's number to one past the server's CSeq when it is lower. With
                // number 4 and CSeq 7 it becomes 8; with number 9 it stays 9.
                messageSender.number = Math.max(lastCseq, requestCseq);
                return;
            }
            // The Callable's return value, or any Exception it throws, completes the task held in
            // the payload. Errors that are not Exceptions are not caught.
            case 3: {
                Callable callable = (Callable) this.target;
                tasks.TaskCompletion completion = ((work.TaskHolder) this.payload).task;
                try {
                    completion.setResult(callable.call());
                    return;
                } catch (Exception e) {
                    completion.setException(e);
                    return;
                }
            }
            // The priority and any StrictMode policy are applied to the current thread before the
            // runnable runs, and they are not restored afterwards.
            case 2: {
                threads.ThreadSettings settings = (threads.ThreadSettings) this.target;
                Runnable runnable = (Runnable) this.payload;
                android.os.Process.setThreadPriority(settings.priority);
                StrictMode.ThreadPolicy threadPolicy = settings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            // Ends the view transition on the group with a null child.
            case 1: {
                ViewGroup viewGroup = (ViewGroup) this.target;
                viewGroup.getClass();
                viewGroup.endViewTransition(null);
                return;
            }
            // Cases 0 and 21 through 23 pass payload straight to a callback held in target.
            case 0:
                ((util.ValueConsumer) this.target).accept((camera.SurfaceResult) this.payload);
                return;
            case 28:
                ((credentials.CredentialCallback) this.target).handle(this.payload);
                return;
            case 27:
                // Cases 26 through 28 hand a credential result or an exception to the credential
                // callback, either directly or through the provider's static helpers.
                CredentialProviderPlayServicesImpl.$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o((credentials.CredentialCallback) this.target, (signin.SignInResult) this.payload);
                return;
            case 26:
                CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I((credentials.CredentialCallback) this.target, (Exception) this.payload);
                return;
            // Opens a surface for the output on the GL executor, registers it with the renderer,
            // and records it under its SurfaceOutput so the close listener, created with code 2,
            // can find it later.
            case 25: {
                dual.DualSurfaceProcessor processor = (dual.DualSurfaceProcessor) this.target;
                effect.SurfaceOutput surfaceOutput = (effect.SurfaceOutput) this.payload;
                Surface outputSurface = surfaceOutput.getSurface(processor.glExecutor, new output.OutputCloseListener(processor, surfaceOutput, 2));
                processor.renderer.registerOutputSurface(outputSurface);
                processor.outputSurfaces.put(surfaceOutput, outputSurface);
                return;
            }
            case 24:
                // Case 24 is the dual-input preview setup shown in startPreview.
                startPreview();
                return;
            case 23:
                ((relay.ResultRelay) this.target).delegate.deliver(this.payload);
                return;
            case 22:
                ((TrackInfoListener) this.target).onTrackInfo((core.TrackInfo) this.payload);
                return;
            case 21:
                ((mediautil.ValueSink) this.target).accept(this.payload);
                return;
            // The consumer is read from the AtomicReference when the task runs, so it is whichever
            // consumer is current at that moment, not the one present when the task was created.
            case 20: {
                effect.SurfaceOutput surfaceOutput = (effect.SurfaceOutput) this.target;
                ((util.ValueConsumer) ((AtomicReference) this.payload).get()).accept(new camera.SurfaceOutputEvent(surfaceOutput));
                return;
            }
            case 19: {
                effect.DefaultSurfaceProcessor processor = (effect.DefaultSurfaceProcessor) this.target;
                CameraSurfaceRequest request = (CameraSurfaceRequest) this.payload;
                // The input count rises before the checks, so it still counts the request if a
                // check fails.
                processor.inputSurfaceCount++;
                effect.DefaultRenderer renderer = processor.renderer;
                // The renderer must be initialized and this task must run on its GL thread,
                // because the SurfaceTexture binds to the renderer's external texture.
                gl.GlChecks.checkInitialized(renderer.initialized, true);
                gl.GlChecks.checkGlThread(renderer.glThread);
                SurfaceTexture surfaceTexture = new SurfaceTexture(renderer.externalTextureId);
                // The texture's buffer size matches the requested camera resolution so producer
                // frames arrive at that size.
                surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
                Surface surface = new Surface(surfaceTexture);
                concurrent.HandlerExecutor glExecutor = processor.glExecutor;
                callbacks.CallbackAdapter transformationCallback = new callbacks.CallbackAdapter(processor, request, 18);
                camera.TransformationInfo info;
                // The listener and executor are stored, and any existing transformation info is
                // read, under the request's lock. Info that arrived before the listener was
                // registered is then dispatched once below, and later updates go to the stored
                // listener.
                synchronized (request.lock) {
                    request.transformationListener = transformationCallback;
                    request.transformationExecutor = glExecutor;
                    info = request.transformationInfo;
                }
                if (info != null) {
                    glExecutor.execute(new TransformationDispatch(transformationCallback, info, 0));
                }
                // The releaser passed with the surface is used to free the surface and texture
                // once the request finishes with them.
                request.provideSurface(surface, processor.glExecutor, new effect.SurfaceReleaser(processor, request, surfaceTexture, surface));
                // Frame-available callbacks go to the processor on its GL handler, so rendering
                // stays on the GL thread.
                surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler);
                return;
            }
            // Same as case 25, but for the single-input processor, with close-listener code 1.
            case 18: {
                effect.DefaultSurfaceProcessor processor = (effect.DefaultSurfaceProcessor) this.target;
                effect.SurfaceOutput surfaceOutput = (effect.SurfaceOutput) this.payload;
                Surface outputSurface = surfaceOutput.getSurface(processor.glExecutor, new output.OutputCloseListener(processor, surfaceOutput, 1));
                processor.renderer.registerOutputSurface(outputSurface);
                processor.outputSurfaces.put(surfaceOutput, outputSurface);
                return;
            }
            // The thread-local flag marks the current thread as running this executor's work while
            // the runnable runs; finally clears it even when the runnable throws.
            case 17: {
                SequentialExecutor sequentialExecutor = (SequentialExecutor) this.target;
                Runnable runnable = (Runnable) this.payload;
                ThreadLocal threadLocal = sequentialExecutor.runningFlag;
                threadLocal.set(Boolean.TRUE);
                try {
                    runnable.run();
                    return;
                } finally {
                    threadLocal.remove();
                }
            }
            // The Surface is released before the SurfaceTexture it was built on.
            case 16: {
                Surface surface = (Surface) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                surface.release();
                surfaceTexture.release();
                return;
            }
            case 15:
                ((CaptureProcessor) this.target).process((CaptureItem) this.payload);
                return;
            // Reports the aborted capture sequence to the wrapped callback with sequence id -1.
            case 14: {
                CaptureCallbackAdapter adapter = (CaptureCallbackAdapter) this.target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.payload;
                adapter.callback.onCaptureSequenceAborted(cameraCaptureSession, -1);
                return;
            }
            // Finishes the job with needsReschedule false, so the scheduler does not reschedule
            // it.
            case 13: {
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                jobService.jobFinished(jobParameters, false);
                return;
            }
            // Kind 29 and any unrecognized kind deliver the credential result to the callback.
            case 29:
            default:
                ((credentials.CredentialCallback) this.target).onResult((credentials.CredentialResult) this.payload);
                return;
        }
    }

    /**
     * Attaches a camera input surface to one of the dual renderer's two textures, chosen by the
     * request's primary flag. It must run on the renderer's GL thread after initialization. The
     * texture is kept on the processor in the matching slot, and only the secondary texture
     * registers a frame-available listener, so frames arriving on the primary texture do not
     * invoke the processor's listener.
     */
    private final void startPreview() {
        dual.DualSurfaceProcessor processor = (dual.DualSurfaceProcessor) this.target;
        CameraSurfaceRequest request = (CameraSurfaceRequest) this.payload;
        processor.inputSurfaceCount++;
        dual.DualRenderer renderer = processor.renderer;
        boolean primary = request.primary;
        Size size = request.resolution;
        boolean initialized = renderer.initialized;
        gl.GlChecks.checkInitialized(initialized, true);
        gl.GlChecks.checkGlThread(renderer.glThread);
        // The primary flag picks which of the renderer's texture ids the new SurfaceTexture is
        // bound to.
        int textureId = primary ? renderer.primaryTextureId : renderer.secondaryTextureId;
        SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(surfaceTexture);
        request.provideSurface(surface, processor.glExecutor, new dual.DualSurfaceReleaser(processor, surfaceTexture, surface));
        if (primary) {
            processor.primaryTexture = surfaceTexture;
        } else {
            processor.secondaryTexture = surfaceTexture;
            surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler);
        }
    }

    /**
     * General constructor: kind selects the branch in run, and the caller must supply a target and
     * payload of the types that branch casts to.
     */
    public TaskRunner(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
