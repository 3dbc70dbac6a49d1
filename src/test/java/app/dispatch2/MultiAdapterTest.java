/*
 * Exercises MultiAdapter, whose integer or component constructor picks one of many behaviors
 * reached through different methods: Tink key and parameter serialization, audio track events,
 * null-check hooks, component creation, task continuations, JSON encoding, value conversion,
 * extractor factories, read limits and static helpers. Serialization tests round-trip keys and
 * parameters through ProtoKeyData, compare fields or bytes, and check exact error messages for bad
 * input. Audio tests drive events against a sink wired to a renderer whose callbacks are posted to
 * the main looper, so the looper is idled before assertions.
 */
package app.dispatch2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import app.plugin.PluginDispatcher;
import app.session.SessionComponents;
import audio.*;
import bytes.ByteArrayValue;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.CancellationException;
import mac.*;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import platform.*;
import proto.*;
import serialization.*;
import tasks.*;

@RunWith(RobolectricTestRunner.class)
public class MultiAdapterTest {
    /**
     * 16-byte key material reused by the round trips and compared byte for byte after parsing.
     */
    static final byte[] KEY = new byte[16];

    /**
     * Wraps bytes as symmetric ProtoKeyData under the Tink type URL for the given proto name, with
     * the chosen output prefix and id requirement.
     */
    static ProtoKeyData data(String type, byte[] bytes, OutputPrefixKind prefix, Integer id) {
        return ProtoKeyData.create("type.googleapis.com/google.crypto.tink." + type,
                ByteString.copyFrom(bytes), KeyMaterialKind.SYMMETRIC, prefix, id);
    }

    /**
     * Passes only when the call throws some Exception whose message equals message, null included.
     */
    static void fails(String message, ThrowingRunnable call) {
        assertEquals(message, assertThrows(Exception.class, call).getMessage());
    }

    @Test
    public void cmacKeyAndParametersRoundTrip() throws Exception {
        // Key size 16, tag size 12 and the TINK variant; the serialized key carries id requirement
        // 7.
        CmacParams params = new CmacParams(16, 12, CmacParams.Variant.TINK);
        ProtoKeyData data = new MultiAdapter(6).serializeKey(
                new CmacKey(params, new secrets.SecretHolder(ByteArrayValue.copyFrom(KEY), 2), 7));
        // The TINK variant is expected to become the TINK output prefix, and the value bytes to
        // parse as a Tink AesCmacKey proto keeping tag size 12.
        assertEquals(OutputPrefixKind.TINK, data.outputPrefixType);
        assertEquals(12, com.google.crypto.tink.proto.AesCmacKey.parseFrom(data.value.toByteArray()).getParams().getTagSize());
        // A different kind parses the same data back; tag size, id 7 and the raw key bytes must
        // all survive.
        CmacKey key = (CmacKey) new MultiAdapter(7).parseKey(data);
        assertEquals(12, key.parameters.tagSizeBytes);
        assertEquals(7, (int) key.idRequirement);
        assertArrayEquals(KEY, ((ByteArrayValue) key.secret.value).toByteArray());
        // Parameters alone go through toKeyData with kind 4 and back with kind 5, keeping all
        // three fields.
        CmacParams back = (CmacParams) new MultiAdapter(5).parseParameters(new MultiAdapter(4).toKeyData(params));
        assertEquals(List.of(16, 12, CmacParams.Variant.TINK), List.of(back.keySizeBytes, back.tagSizeBytes, back.variant));
    }

    @Test
    public void hmacKeyParsesAsTinksAndBack() throws Exception {
        // Built with Tink's own proto classes, so parsing and re-serializing must give exactly
        // these bytes.
        byte[] tink = HmacKey.newBuilder().setKeyValue(ByteString.copyFrom(KEY))
                .setParams(HmacParams.newBuilder().setHash(HashType.SHA256).setTagSize(16)).build().toByteArray();
        MultiAdapter adapter = new MultiAdapter(0);
        // RAW prefix with no id requirement.
        HmacKeyValue key = (HmacKeyValue) adapter.parseKey(data("HmacKey", tink, OutputPrefixKind.RAW, null));
        assertEquals(HashKind.SHA256, key.parameters.hashType);
        assertArrayEquals(tink, adapter.serializeKey(key).value.toByteArray());
        mac.HmacParams back = (mac.HmacParams) adapter.parseParameters(adapter.toKeyData(key.parameters));
        // Key size 16 comes from the key's length; the RAW prefix is expected to map to NO_PREFIX.
        assertEquals(List.of(16, 16, HashKind.SHA256, HmacVariant.NO_PREFIX),
                List.of(back.keySizeBytes, back.tagSizeBytes, back.hashType, back.variant));
    }

    @Test
    public void keyParsingErrors() throws Exception {
        // v1 is expected to parse but be refused for its version; bad is expected to fail parsing.
        byte[] v1 = {8, 1};
        byte[] bad = {10, 5};
        // The type URL is checked first: HmacKey data sent to the CMAC parser fails on the URL
        // alone.
        fails("Wrong type URL in call to AesCmacProtoSerialization.parseKey",
                () -> new MultiAdapter(7).parseKey(data("HmacKey", v1, OutputPrefixKind.RAW, null)));
        fails("Parsing AesCmacKey failed", () -> new MultiAdapter(7).parseKey(data("AesCmacKey", bad, OutputPrefixKind.RAW, null)));
        fails("Only version 0 keys are accepted", () -> new MultiAdapter(7).parseKey(data("AesCmacKey", v1, OutputPrefixKind.RAW, null)));
        fails("Parsing HmacKey failed", () -> new MultiAdapter(0).parseKey(data("HmacKey", bad, OutputPrefixKind.RAW, null)));
        KeyTemplateBuilder template = KeyTemplateProto.newBuilder();
        template.setTypeUrl("x");
        // Parameters with type URL x; the HMAC parser quotes that URL in its message.
        ProtoParametersData params = ProtoParametersData.create((KeyTemplateProto) template.b());
        fails("Wrong type URL in call to HmacProtoSerialization.parseParameters: x", () -> new MultiAdapter(0).parseParameters(params));
        template.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
        template.setValue(ByteString.copyFrom(new byte[]{24, 2}));
        // A valid HMAC URL with a value the parser rejects as version 2.
        ProtoParametersData v2 = ProtoParametersData.create((KeyTemplateProto) template.b());
        fails("Parsing HmacParameters failed: unknown Version 2", () -> new MultiAdapter(0).parseParameters(v2));
    }

    @Test
    public void audioTrackEventsReachTheRenderer() {
        List<Object> seen = new ArrayList<>();
        // Renderer callbacks go through a dispatcher posting to the main looper, each recorded in
        // seen.
        AudioRenderer renderer = new AudioRenderer(new playback.AudioEventDispatcher(new Handler(Looper.getMainLooper()), seen::add));
        renderer.wakeupListener = () -> seen.add("wake");
        AudioOutput sink = new AudioOutput();
        sink.listener = new PluginDispatcher(renderer, 0);
        // Buffer size 35280 matches the track's buffer and reappears in the buffer report.
        sink.configuration = new OutputConfig(4, 35280);
        sink.trackHolder = new TrackWrapper(new AudioTrack(3, 44100, 12, 2, 35280, AudioTrack.MODE_STREAM));
        sink.listenerEnabled = true;
        AudioTrackEvent event = new AudioTrackEvent(sink);
        // Only this event is the sink's active one.
        sink.activeEvent = event;
        int pending = AudioOutput.pendingReleaseCount.get();
        // Events that are not the sink's active one must be ignored by kinds 18, 20 and 21.
        for (int kind : new int[]{18, 20, 21}) new MultiAdapter(kind).handleEvent(new AudioTrackEvent(sink));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.isEmpty() && !sink.drainSignaled);
        // On the active event the four kinds together are expected to release one pending track,
        // signal drain and produce three renderer callbacks.
        for (int kind : new int[]{18, 19, 20, 21}) new MultiAdapter(kind).handleEvent(event);
        shadowOf(Looper.getMainLooper()).idle();
        // pendingReleaseCount is a static counter, so it is compared with the value read before.
        assertEquals(pending - 1, AudioOutput.pendingReleaseCount.get());
        assertTrue(sink.drainSignaled);
        assertEquals(3, seen.size());
        AudioCallback report = (AudioCallback) seen.get(1);
        // The report is expected to carry the 35280-byte buffer and a 200 ms duration.
        assertEquals(List.of(35280, 200L), List.of(report.bufferSize, report.bufferDurationMs));
        assertTrue(((AudioCallback) seen.get(2)).value instanceof AudioSinkNotice);
    }

    /**
     * Kind 2 tolerates a sink with no listener and a renderer with no renderer listener; only a
     * renderer listener whose target is null is expected to throw.
     */
    @Test
    public void nullCheckHooks() {
        AudioRenderer renderer = new AudioRenderer(null);
        AudioOutput sink = new AudioOutput();
        new MultiAdapter(2).handleEvent(new StreamEvent(sink));
        sink.listener = new PluginDispatcher(renderer, 0);
        new MultiAdapter(2).handleEvent(new StreamEvent(sink));
        renderer.rendererListener = new renderers.RendererListener("target");
        new MultiAdapter(2).handleEvent(new StreamEvent(sink));
        // Kinds 0 and 1 accept a QueuedCall without throwing, but kind 1 throws on null.
        new MultiAdapter(0).handleEvent(new QueuedCall());
        new MultiAdapter(1).handleEvent(new QueuedCall());
        renderer.rendererListener.target = null;
        assertThrows(NullPointerException.class, () -> new MultiAdapter(2).handleEvent(new StreamEvent(sink)));
        assertThrows(NullPointerException.class, () -> new MultiAdapter(1).handleEvent(null));
    }

    @Test
    public void userAgentComponentSharesOneRegistrar() {
        LibraryVersionEntry entry = new LibraryVersionEntry("lib", "1");
        SessionComponents components = new SessionComponents(entry, "other");
        // The components constructor is expected to collect only the LibraryVersionEntry, leaving
        // out the plain string.
        UserAgentBuilder agent = (UserAgentBuilder) new MultiAdapter(components).create(components);
        assertEquals(Set.of(entry), agent.entries);
        // Kind 15 builds another agent that shares the same registrar object.
        assertSame(agent.registrar, ((UserAgentBuilder) new MultiAdapter(15).create(components)).registrar);
    }

    static Object reply(TaskRecord task) {
        // Kind 0 reads a completed task's result bundle as a token reply.
        return new MultiAdapter(0).then(task);
    }

    /**
     * Task whose result bundle maps key to value; a null key gives a null result instead.
     */
    static TaskRecord bundled(String key, String value) {
        TaskRecord task = new TaskRecord();
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        task.setResult(key == null ? null : bundle);
        return task;
    }

    @Test
    public void rpcReplyGivesTheToken() {
        // registration_id yields its value as the token; unregistered yields its own value.
        assertEquals("token", reply(bundled("registration_id", "token")));
        assertEquals("1", reply(bundled("unregistered", "1")));
    }

    @Test
    public void rpcReplyErrors() {
        // An incomplete task, a canceled one, an IOException failure (rethrown as the same object)
        // and any other failure (wrapped in TaskFailure) are each expected to throw.
        fails("Task is not yet complete", () -> reply(new TaskRecord()));
        TaskRecord canceled = bundled("x", "y");
        canceled.canceled = true;
        assertThrows(CancellationException.class, () -> reply(canceled));
        TaskRecord failed = new TaskRecord();
        IOException io = new IOException();
        failed.setException(io);
        assertSame(io, assertThrows(IOException.class, () -> reply(failed)));
        TaskRecord other = new TaskRecord();
        other.setException(new IllegalStateException());
        assertThrows(TaskFailure.class, () -> reply(other));
        // Error value RST becomes INSTANCE_ID_RESET; any other error value becomes an IOException
        // carrying that value.
        fails("INSTANCE_ID_RESET", () -> reply(bundled("error", "RST")));
        assertEquals("E", assertThrows(IOException.class, () -> reply(bundled("error", "E"))).getMessage());
        // No known key, or no bundle at all, reports SERVICE_NOT_AVAILABLE.
        fails("SERVICE_NOT_AVAILABLE", () -> reply(bundled("x", "y")));
        fails("SERVICE_NOT_AVAILABLE", () -> reply(bundled(null, null)));
    }

    @Test
    public void constantContinuations() {
        // Kinds 13 and 14 ignore their input and return fixed values.
        assertEquals(403, new MultiAdapter(13).then(null));
        assertEquals(-1, new MultiAdapter(14).then(null));
    }

    @Test
    public void eventBatchEncodesAsJson() {
        // Kind 16 encodes the batch's event maps as a JSON array in bytes; a null batch throws.
        byte[] json = (byte[]) new MultiAdapter(16).apply(new batching.EventBatch(List.of(Map.of("a", 1))));
        assertEquals("[{\"a\":1}]", new String(json));
        assertThrows(NullPointerException.class, () -> new MultiAdapter(16).apply(null));
    }

    @Test
    public void valueConversion() {
        // Kind 3 renders the holder's list as compact text, unlike List.toString, which adds a
        // space.
        assertEquals("[1,2]", new MultiAdapter(3).apply(new holders.ValueHolder(List.of(1, 2))).toString());
    }

    @Test
    public void extractorsAreFreshEachCall() {
        MultiAdapter primary = new MultiAdapter(25);
        // Each call to getComponents builds new extractors.
        assertTrue(primary.getComponents()[0] instanceof containers.PrimaryExtractor);
        assertNotSame(primary.getComponents()[0], primary.getComponents()[0]);
        // Kind 0 builds the default stream extractor instead.
        assertTrue(new MultiAdapter(0).getComponents()[0] instanceof streams.DefaultStreamExtractor);
    }

    @Test
    public void oversizedReadIsRefused() {
        // Reading a ReadSource is expected to fail with the int-limit message, and a non-source
        // argument fails its cast.
        fails("Cannot read more than 2,147,483,647 into a byte array", () -> new MultiAdapter(0).accept(new input.ReadSource()));
        assertThrows(ClassCastException.class, () -> new MultiAdapter(0).accept("x"));
    }

    @Test
    public void helpers() {
        assertSame(LogSessionId.LOG_SESSION_ID_NONE, MultiAdapter.noLogSessionId());
        // failWithIllegalArgument throws an exception with a null message.
        fails(null, MultiAdapter::failWithIllegalArgument);
    }
}
