/*
 * Bundles many unrelated callback roles into one class, with the int field kind choosing which
 * behaviour each interface method runs. The roles are: converting AES-CMAC and HMAC keys and
 * parameters to and from protobuf key data and key templates; reacting to audio sink events by
 * posting callbacks to the audio renderer's handler; JSON-encoding event batches; building a
 * user-agent builder from the registered library version entries; choosing media extractors; and
 * turning a completed messaging task's result Bundle into a token string. Apart from kind,
 * instances hold no state. The caller must pair kind with the matching argument types, because
 * every branch casts its argument without checking it first.
 */
package app.dispatch2;

import app.dispatch.BaseRenderer;
import app.dispatch.WakeupListener;
import app.plugin.PluginDispatcher;
import app.session.SessionComponents;

import android.media.metrics.LogSessionId;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import audio.AudioCallback;
import audio.AudioOutput;
import audio.AudioRenderer;
import audio.AudioSinkNotice;
import audio.AudioTrackEvent;
import audio.OutputConfig;
import audio.StreamEvent;
import audio.TrackWrapper;

import batching.EventBatch;

import builders.KeyBuilder;

import bytes.ByteArrayValue;

import checks.Checks;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import components.ComponentCreator;
import components.ComponentLookup;
import components.QualifiedKey;

import containers.PrimaryExtractor;

import converters.CmacVariants;
import converters.HmacConverters;

import encoders.JsonDataEncoder;

import errors.ParseErrors;

import extractor.ExtractorsSource;
import extractor.MediaExtractor;

import failures.Failures;

import functional.ObjectConsumer;

import holders.ValueHolder;

import input.ReadSource;

import keys.CryptoKey;

import mac.CmacKey;
import mac.CmacParams;
import mac.HashKind;
import mac.HmacKeyValue;
import mac.HmacParams;
import mac.HmacVariant;

import mapping.Converters;

import mediautil.ListenerEvent;
import mediautil.MediaUtil;

import params.KeyParameters;

import platform.LibraryVersionEntry;
import platform.UserAgentBuilder;
import platform.VersionRegistrar;

import playback.AudioEventDispatcher;

import proto.AesCmacKeyFormatProto;
import proto.AesCmacKeyProto;
import proto.AesCmacParamsProto;
import proto.HashTypeProto;
import proto.HmacKeyFormatProto;
import proto.HmacKeyProto;
import proto.HmacParamsProto;
import proto.KeyMaterialKind;
import proto.KeyTemplateBuilder;
import proto.KeyTemplateProto;
import proto.OutputPrefixKind;

import renderers.RendererListener;

import secrets.SecretHolder;

import serialization.ProtoKeyData;
import serialization.ProtoKeyParser;
import serialization.ProtoKeySerializer;
import serialization.ProtoParametersData;
import serialization.ProtoParametersParser;
import serialization.ProtoParametersSerializer;
import serialization.SerializationBase;

import streams.DefaultStreamExtractor;

import support.EventEncoders;
import support.HmacParamsBuilder;

import tasks.TaskContinuation;
import tasks.TaskFailure;
import tasks.TaskHandle;
import tasks.TaskRecord;

import transforms.ObjectFunction;

import transport.PayloadTransformer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Each interface method switches on kind. Any value that matches no case label falls into that
 * method's default branch, so a single instance answers every interface, whether or not that
 * answer makes sense for the caller.
 */
public final class MultiAdapter implements ListenerEvent, ProtoKeySerializer, ProtoKeyParser,
        ProtoParametersSerializer, ProtoParametersParser, TaskContinuation, PayloadTransformer,
        ObjectConsumer, ObjectFunction, ExtractorsSource, ComponentCreator {
    /* Selects which of the adapter behaviours this instance provides. */
    public final int kind;

    /**
     * The components argument is not stored. Kind 15 matches no case label anywhere in the class,
     * so an instance built this way takes the default branch of every method and the task-reading
     * path of then.
     */
    public MultiAdapter(SessionComponents components) {
        this.kind = 15;
    }

    public MultiAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the platform's constant for "no log session", for callers that must supply a
     * LogSessionId but have none to attach.
     */
    public static LogSessionId noLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static void failWithIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * Kind 6 serializes an AES-CMAC key and every other kind serializes an HMAC key. Both branches
     * build a params message holding the tag size, nest it in a key message with the raw key
     * bytes, and wrap the serialized bytes with the type URL, the symmetric material kind, the
     * output prefix derived from the variant, and the key's id requirement.
     */
    @Override
    public ProtoKeyData serializeKey(CryptoKey cryptoKey) throws GeneralSecurityException {
        switch (this.kind) {
            case 6: {
                CmacKey key = (CmacKey) cryptoKey;
                com.google.crypto.tink.shaded.protobuf.w_2 keyBuilder = AesCmacKeyProto.newBuilder();
                CmacParams parameters = key.parameters;
                com.google.crypto.tink.shaded.protobuf.w_2 paramsBuilder = AesCmacParamsProto.newBuilder();
                int tagSize = parameters.tagSizeBytes;
                paramsBuilder.e();
                AesCmacParamsProto.setTagSize((AesCmacParamsProto) paramsBuilder.Y, tagSize);
                AesCmacParamsProto paramsProto = (AesCmacParamsProto) paramsBuilder.b();
                keyBuilder.e();
                AesCmacKeyProto.setParams((AesCmacKeyProto) keyBuilder.Y, paramsProto);
                // ByteString.copyFrom copies the given range into its own storage, so the proto
                // does not share the array returned here.
                byte[] bytes = ((ByteArrayValue) key.secret.value).toByteArray();
                ByteString keyValue = ByteString.copyFrom(bytes, 0,
                        bytes.length);
                keyBuilder.e();
                AesCmacKeyProto.setKeyValue((AesCmacKeyProto) keyBuilder.Y, keyValue);
                // The type URL written here is the same one parseKey checks for with kind 7, so
                // output from this branch can be parsed back by that branch.
                return ProtoKeyData.create("type.googleapis.com/google.crypto.tink.AesCmacKey",
                        ((AesCmacKeyProto) keyBuilder.b()).toByteString(), KeyMaterialKind.SYMMETRIC,
                        CmacVariants.toProto(key.parameters.variant), key.idRequirement);
            }
            // Unlike the CMAC branch, the HMAC parameters also carry the hash type, which is
            // mapped to its proto enum through the shared hash converter.
            default: {
                HmacKeyValue key = (HmacKeyValue) cryptoKey;
                com.google.crypto.tink.shaded.protobuf.w_2 keyBuilder = HmacKeyProto.newBuilder();
                HmacParams parameters = key.parameters;
                com.google.crypto.tink.shaded.protobuf.w_2 paramsBuilder = HmacParamsProto.newBuilder();
                int tagSize = parameters.tagSizeBytes;
                paramsBuilder.e();
                HmacParamsProto.setTagSize((HmacParamsProto) paramsBuilder.Y, tagSize);
                HashTypeProto hash = (HashTypeProto) HmacConverters.hashConverter.toProto(parameters.hashType);
                paramsBuilder.e();
                HmacParamsProto.setHash((HmacParamsProto) paramsBuilder.Y, hash);
                HmacParamsProto paramsProto = (HmacParamsProto) paramsBuilder.b();
                keyBuilder.e();
                HmacKeyProto.setParams((HmacKeyProto) keyBuilder.Y, paramsProto);
                byte[] bytes = ((ByteArrayValue) key.secret.value).toByteArray();
                ByteString keyValue = ByteString.copyFrom(bytes, 0,
                        bytes.length);
                keyBuilder.e();
                HmacKeyProto.setKeyValue((HmacKeyProto) keyBuilder.Y, keyValue);
                // The HMAC variant goes through variantConverter rather than CmacVariants, and the
                // result is cast to OutputPrefixKind because that converter returns Object.
                return ProtoKeyData.create("type.googleapis.com/google.crypto.tink.HmacKey",
                        ((HmacKeyProto) keyBuilder.b()).toByteString(), KeyMaterialKind.SYMMETRIC,
                        (OutputPrefixKind) HmacConverters.variantConverter.toProto(key.parameters.variant),
                        key.idRequirement);
            }
        }
    }

    /**
     * The cast comes first, so an argument that is not a ReadSource fails with ClassCastException.
     * For any ReadSource, the method always throws an IllegalArgumentException whose message is
     * formatted with Integer.MAX_VALUE using grouping separators.
     */
    @Override
    public void accept(Object object) {
        ReadSource source = (ReadSource) object;
        throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", Integer.MAX_VALUE));
    }

    /**
     * Kind 16 turns an EventBatch into JSON bytes. Every other kind unwraps a ValueHolder and
     * passes its value to Converters.convert.
     */
    @Override
    public Object apply(Object object) {
        switch (this.kind) {
            case 16: {
                EventBatch batch = (EventBatch) object;
                // getClass is called only to throw NullPointerException on a null batch, and the
                // same applies to a null encoder below, before any output stream is created.
                batch.getClass();
                JsonDataEncoder encoder = EventEncoders.encoder;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(batch, byteArrayOutputStream);
                } catch (IOException iOException) {
                    // writing to memory; the error is ignored
                }
                // If encode throws partway through, the bytes written up to that point are
                // returned, which may be an empty array, instead of an exception.
                return byteArrayOutputStream.toByteArray();
            }
            default: {
                return Converters.convert(((ValueHolder) object).value);
            }
        }
    }

    /**
     * Kinds 0 and 1 only check that the event is a non-null QueuedCall. Kinds 18 to 21 handle
     * AudioTrackEvent for one sink. Any other kind treats the event as a StreamEvent.
     */
    @Override
    public void handleEvent(Object object) {
        switch (this.kind) {
            case 0: {
                ((QueuedCall) object).getClass();
                return;
            }
            case 1: {
                ((QueuedCall) object).getClass();
                return;
            }
            case 18: {
                AudioTrackEvent event = (AudioTrackEvent) object;
                AudioOutput output = event.sink;
                // Events whose track is no longer the sink's active event are dropped, so a stale
                // track cannot report its buffer to the listener of a newer one.
                if (event.equals(output.activeEvent) && output.listener != null) {
                    OutputConfig configuration = output.configuration;
                    int frameSize = configuration.outputPcmFrameSize;
                    long durationUs;
                    // A frame size of -1 means no frame size is known, so no frame count can be
                    // taken from the buffer size.
                    if (frameSize != -1) {
                        // Integer division gives whole frames. For example, a bufferSize of 19201
                        // bytes with a 4-byte frame gives 4800 frames, and the leftover byte is
                        // discarded.
                        long frames = configuration.trackSettings.bufferSize / frameSize;
                        TrackWrapper track = output.trackHolder;
                        track.getClass();
                        durationUs = MediaUtil.framesToDurationUs(frames, track.audioTrack.getSampleRate());
                    } else {
                        // marks the duration as unset
                        durationUs = MediaUtil.TIME_UNSET;
                    }
                    // Subtracts the recorded last-feed time from the current elapsedRealtime.
                    // elapsedRealtime is monotonic, so the result is not affected by changes to
                    // the wall clock.
                    long elapsedMs = SystemClock.elapsedRealtime() - output.lastFeedElapsedRealtimeMs;
                    PluginDispatcher listener = output.listener;
                    int bufferSize = output.configuration.trackSettings.bufferSize;
                    long durationMs = MediaUtil.usToMs(durationUs);
                    AudioEventDispatcher dispatcher = ((AudioRenderer) listener.delegate).eventDispatcher;
                    Handler handler = dispatcher.handler;
                    // With no handler on the dispatcher, the report is silently dropped. The same
                    // rule applies to the other posts in this method.
                    if (handler != null) {
                        handler.post(new AudioCallback(dispatcher, bufferSize, durationMs, elapsedMs));
                    }
                }
                return;
            }
            case 19: {
                AudioTrackEvent event = (AudioTrackEvent) object;
                event.getClass();
                // The static pending-release counter is decremented before the listener check, so
                // the count drops even when no listener is attached to the sink.
                AudioOutput.pendingReleaseCount.getAndDecrement();
                PluginDispatcher listener = event.sink.listener;
                if (listener != null) {
                    AudioSinkNotice notice = new AudioSinkNotice();
                    AudioEventDispatcher dispatcher = ((AudioRenderer) listener.delegate).eventDispatcher;
                    Handler handler = dispatcher.handler;
                    if (handler != null) {
                        handler.post(new AudioCallback(dispatcher, notice, 3));
                    }
                }
                return;
            }
            case 20: {
                AudioTrackEvent event = (AudioTrackEvent) object;
                AudioOutput output = event.sink;
                if (event.equals(output.activeEvent)) {
                    PluginDispatcher listener = output.listener;
                    // A wakeup is forwarded only when the event belongs to the active track, a
                    // listener exists, the sink has enabled it, and the renderer has a wakeup
                    // listener. If any of these fails, nothing happens.
                    if (listener != null && output.listenerEnabled) {
                        WakeupListener wakeupListener = ((AudioRenderer) listener.delegate).wakeupListener;
                        if (wakeupListener != null) {
                            wakeupListener.onWakeup();
                        }
                    }
                }
                return;
            }
            case 21: {
                AudioTrackEvent event = (AudioTrackEvent) object;
                AudioOutput output = event.sink;
                if (event.equals(output.activeEvent)) {
                    // Only the active track's event sets the drain flag, so a late event from a
                    // released track cannot mark the current track as drained.
                    output.drainSignaled = true;
                }
                return;
            }
            default: {
                PluginDispatcher pluginDispatcher = ((StreamEvent) object).sink.listener;
                if (pluginDispatcher == null) return;
                BaseRenderer renderer = (AudioRenderer) pluginDispatcher.delegate;
                RendererListener rendererListener;
                // The listener reference is copied under the renderer's lock, and that lock is
                // released before the listener's own lock is taken. The two locks are therefore
                // never held at the same time.
                synchronized (renderer.lock) {
                    rendererListener = renderer.rendererListener;
                }
                if (rendererListener == null) return;
                Object lock = rendererListener.lock;
                synchronized (lock) {
                    // Checks, while holding the listener's lock, that the target is set. A null
                    // target throws NullPointerException.
                    rendererListener.target.getClass();
                }
                return;
            }
        }
    }

    /**
     * Collects every LibraryVersionEntry component from the lookup into a set. It then pairs that
     * set with the process-wide VersionRegistrar in a new UserAgentBuilder.
     */
    @Override
    public Object create(ComponentLookup lookup) {
        QualifiedKey key = QualifiedKey.of(LibraryVersionEntry.class);
        Set set = ((SessionComponents) lookup).setOf(key);
        VersionRegistrar registrar = VersionRegistrar.instance;
        // The registrar is created lazily. The first read avoids taking the lock once an instance
        // exists, and the second read inside the lock stops two threads that both saw null from
        // each creating their own.
        if (registrar == null) {
            synchronized (VersionRegistrar.class) {
                registrar = VersionRegistrar.instance;
                if (registrar == null) {
                    registrar = new VersionRegistrar(0);
                    VersionRegistrar.instance = registrar;
                }
            }
        }
        return new UserAgentBuilder(set, registrar);
    }

    /**
     * Kind 7 parses an AES-CMAC key and every other kind parses an HMAC key. In both, the type URL
     * must match exactly, and the stored proto version must be 0.
     */
    @Override
    public CryptoKey parseKey(SerializationBase serialization) throws GeneralSecurityException {
        ProtoKeyData data = (ProtoKeyData) serialization;
        switch (this.kind) {
            case 7:
                if (data.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    try {
                        AesCmacKeyProto proto = AesCmacKeyProto.parseFrom(data.value, ExtensionRegistryLite.getEmptyRegistry());
                        // This GeneralSecurityException is not one of the types in the catch
                        // clause, so it leaves the method unchanged instead of becoming a parse
                        // failure.
                        if (proto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        KeyBuilder paramsBuilder = CmacParams.builder();
                        // The key size comes from the actual length of the stored key bytes, not
                        // from a declared field. A 32-byte key value gives a key size of 32.
                        paramsBuilder.setKeySize(proto.getKeyValue().size());
                        paramsBuilder.setTagSize(proto.getParams().getTagSize());
                        paramsBuilder.extra = CmacVariants.fromProto(data.outputPrefixType);
                        CmacParams params = paramsBuilder.buildCmacParameters();
                        KeyBuilder keyBuilder = new KeyBuilder(10, false);
                        keyBuilder.keyMaterial = null;
                        keyBuilder.extra = null;
                        keyBuilder.params = params;
                        byte[] bytes = proto.getKeyValue().toByteArray();
                        keyBuilder.keyMaterial = new SecretHolder(ByteArrayValue.copyFrom(bytes), 2);
                        // The id requirement is carried over from the serialization unchanged, so
                        // the rebuilt key keeps the id that serializeKey wrote.
                        keyBuilder.extra = data.idRequirement;
                        return keyBuilder.buildCmacKey();
                    } catch (InvalidProtocolBufferException | IllegalArgumentException exception) {
                        Failures.parseFailed("Parsing AesCmacKey failed");
                    }
                } else {
                    ParseErrors.wrongTypeUrl("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
                }
                // Reached only if the failure or wrong-URL helper returns normally, in which case
                // the caller gets null instead of a key.
                return null;
            default:
                if (data.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    try {
                        HmacKeyProto proto = HmacKeyProto.parseFrom(data.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (proto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        HmacParamsBuilder paramsBuilder = HmacParams.builder();
                        paramsBuilder.keySize = proto.getKeyValue().size();
                        paramsBuilder.tagSize = proto.getParams().getTagSize();
                        // Both the hash type and the variant are mapped back from their proto
                        // enums through the same converters that serializeKey and toKeyData use.
                        paramsBuilder.hashType = (HashKind) HmacConverters.hashConverter.fromProto(proto.getParams().getHash());
                        paramsBuilder.variant = (HmacVariant) HmacConverters.variantConverter.fromProto(data.outputPrefixType);
                        HmacParams params = paramsBuilder.build();
                        KeyBuilder keyBuilder = new KeyBuilder(12, false);
                        keyBuilder.keyMaterial = null;
                        keyBuilder.extra = null;
                        keyBuilder.params = params;
                        byte[] bytes = proto.getKeyValue().toByteArray();
                        keyBuilder.keyMaterial = new SecretHolder(ByteArrayValue.copyFrom(bytes), 2);
                        keyBuilder.extra = data.idRequirement;
                        return keyBuilder.buildHmacKey();
                    } catch (InvalidProtocolBufferException | IllegalArgumentException exception) {
                        Failures.parseFailed("Parsing HmacKey failed");
                    }
                } else {
                    ParseErrors.wrongTypeUrl("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                return null;
        }
    }

    /**
     * Returns a fresh one-element array on each call. Kind 25 gives the primary extractor and
     * every other kind gives the default stream extractor.
     */
    @Override
    public MediaExtractor[] getComponents() {
        switch (this.kind) {
            case 25: {
                return new MediaExtractor[]{new PrimaryExtractor()};
            }
            default: {
                return new MediaExtractor[]{new DefaultStreamExtractor()};
            }
        }
    }

    /**
     * Kind 4 describes AES-CMAC parameters and every other kind describes HMAC parameters. Each
     * builds a key template holding the type URL, a serialized key-format message (tag size, hash
     * for HMAC, and key size), and the output prefix derived from the variant.
     */
    @Override
    public ProtoParametersData toKeyData(KeyParameters parameters) throws GeneralSecurityException {
        switch (this.kind) {
            case 4: {
                CmacParams params = (CmacParams) parameters;
                KeyTemplateBuilder template = KeyTemplateProto.newBuilder();
                template.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey");
                com.google.crypto.tink.shaded.protobuf.w_2 formatBuilder = AesCmacKeyFormatProto.newBuilder();
                com.google.crypto.tink.shaded.protobuf.w_2 paramsBuilder = AesCmacParamsProto.newBuilder();
                int tagSize = params.tagSizeBytes;
                paramsBuilder.e();
                AesCmacParamsProto.setTagSize((AesCmacParamsProto) paramsBuilder.Y, tagSize);
                AesCmacParamsProto paramsProto = (AesCmacParamsProto) paramsBuilder.b();
                formatBuilder.e();
                AesCmacKeyFormatProto.setParams((AesCmacKeyFormatProto) formatBuilder.Y, paramsProto);
                // The key size goes into the format message, not the params message, which matches
                // where parseParameters reads it back.
                int keySize = params.keySizeBytes;
                formatBuilder.e();
                AesCmacKeyFormatProto.setKeySize((AesCmacKeyFormatProto) formatBuilder.Y, keySize);
                template.setValue(((AesCmacKeyFormatProto) formatBuilder.b()).toByteString());
                template.setOutputPrefixType(CmacVariants.toProto(params.variant));
                return ProtoParametersData.create((KeyTemplateProto) template.b());
            }
            default: {
                HmacParams params = (HmacParams) parameters;
                KeyTemplateBuilder template = KeyTemplateProto.newBuilder();
                template.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
                com.google.crypto.tink.shaded.protobuf.w_2 formatBuilder = HmacKeyFormatProto.newBuilder();
                com.google.crypto.tink.shaded.protobuf.w_2 paramsBuilder = HmacParamsProto.newBuilder();
                int tagSize = params.tagSizeBytes;
                paramsBuilder.e();
                HmacParamsProto.setTagSize((HmacParamsProto) paramsBuilder.Y, tagSize);
                HashTypeProto hash = (HashTypeProto) HmacConverters.hashConverter.toProto(params.hashType);
                paramsBuilder.e();
                HmacParamsProto.setHash((HmacParamsProto) paramsBuilder.Y, hash);
                HmacParamsProto paramsProto = (HmacParamsProto) paramsBuilder.b();
                formatBuilder.e();
                HmacKeyFormatProto.setParams((HmacKeyFormatProto) formatBuilder.Y, paramsProto);
                int keySize = params.keySizeBytes;
                formatBuilder.e();
                HmacKeyFormatProto.setKeySize((HmacKeyFormatProto) formatBuilder.Y, keySize);
                template.setValue(((HmacKeyFormatProto) formatBuilder.b()).toByteString());
                template.setOutputPrefixType((OutputPrefixKind) HmacConverters.variantConverter.toProto(params.variant));
                return ProtoParametersData.create((KeyTemplateProto) template.b());
            }
        }
    }

    /**
     * Kind 5 reads AES-CMAC parameters and every other kind reads HMAC parameters. Each checks the
     * template's type URL, parses the format message, and rebuilds the parameters through the
     * matching builder.
     */
    @Override
    public KeyParameters parseParameters(ProtoParametersData serialization) throws GeneralSecurityException {
        switch (this.kind) {
            case 5: {
                KeyTemplateProto template = (KeyTemplateProto) serialization.keyTemplate;
                CmacParams params;
                if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    AesCmacKeyFormatProto format;
                    try {
                        format = AesCmacKeyFormatProto.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    } catch (InvalidProtocolBufferException exception) {
                        // A malformed format message is wrapped so that callers see only
                        // GeneralSecurityException, with the protobuf error kept as the cause.
                        throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", exception);
                    }
                    KeyBuilder builder = CmacParams.builder();
                    builder.setKeySize(format.getKeySize());
                    builder.setTagSize(format.getParams().getTagSize());
                    builder.extra = CmacVariants.fromProto(template.getOutputPrefixType());
                    params = builder.buildCmacParameters();
                } else {
                    io.flutter.plugin.editing.j_2.n(template.getTypeUrl(),
                            "Wrong type URL in call to AesCmacProtoSerialization.parseParameters: ");
                    params = null;
                }
                // Null is returned only when the type URL did not match and the helper above
                // returned normally.
                return params;
            }
            default: {
                KeyTemplateProto template = (KeyTemplateProto) serialization.keyTemplate;
                HmacParams params;
                if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    HmacKeyFormatProto format;
                    try {
                        format = HmacKeyFormatProto.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    } catch (InvalidProtocolBufferException exception) {
                        throw new GeneralSecurityException("Parsing HmacParameters failed: ", exception);
                    }
                    // Only version 0 formats are accepted, and the rejected version number is put
                    // into the message. For example, version 1 gives "unknown Version 1".
                    if (format.getVersion() != 0) {
                        throw new GeneralSecurityException("Parsing HmacParameters failed: unknown Version "
                                + format.getVersion());
                    }
                    HmacParamsBuilder builder = HmacParams.builder();
                    builder.keySize = format.getKeySize();
                    builder.tagSize = format.getParams().getTagSize();
                    builder.hashType = (HashKind) HmacConverters.hashConverter.fromProto(format.getParams().getHash());
                    builder.variant = (HmacVariant) HmacConverters.variantConverter.fromProto(template.getOutputPrefixType());
                    params = builder.build();
                } else {
                    io.flutter.plugin.editing.j_2.n(template.getTypeUrl(),
                            "Wrong type URL in call to HmacProtoSerialization.parseParameters: ");
                    params = null;
                }
                return params;
            }
        }
    }

    /**
     * Kinds 14 and 13 return the fixed values -1 and 403 without touching the handle. Every other
     * kind reads the result of a finished task and turns the returned Bundle into a token string.
     */
    @Override
    public Object then(TaskHandle handle) {
        if (this.kind == 14) return -1;
        if (this.kind == 13) return 403;
        try {
            TaskRecord task = (TaskRecord) handle;
            Object result;
            // Completion, cancellation, exception and result are all read under the task's lock so
            // that they come from a single consistent state. Cancellation is checked before the
            // stored exception.
            synchronized (task.lock) {
                Checks.checkState("Task is not yet complete", task.complete);
                if (task.canceled) throw new CancellationException("Task is already canceled.");
                // An IOException from the task is rethrown as it is, while any other stored
                // exception is wrapped in TaskFailure.
                if (IOException.class.isInstance(task.exception)) {
                    throw IOException.class.cast(task.exception);
                }
                if (task.exception != null) {
                    throw new TaskFailure(task.exception);
                }
                result = task.result;
            }
            Bundle bundle = (Bundle) result;
            if (bundle != null) {
                // Keys are tried in order: registration_id first, then unregistered. The first
                // non-null value is returned.
                String string = bundle.getString("registration_id");
                if (string != null) {
                    return string;
                }
                string = bundle.getString("unregistered");
                if (string != null) {
                    return string;
                }
                String error = bundle.getString("error");
                // An error of "RST" is reported as INSTANCE_ID_RESET, and any other non-null error
                // string is passed on as it is. A missing error is logged with a throwable to
                // capture the call stack, then reported as SERVICE_NOT_AVAILABLE.
                if (!"RST".equals(error)) {
                    if (error != null) {
                        org.apache.tika.io.a_2.g(error);
                    } else {
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        org.apache.tika.io.a_2.g("SERVICE_NOT_AVAILABLE");
                    }
                } else {
                    org.apache.tika.io.a_2.g("INSTANCE_ID_RESET");
                }
            } else {
                // A null result Bundle is reported the same way as a response with no known keys.
                org.apache.tika.io.a_2.g("SERVICE_NOT_AVAILABLE");
            }
            // Reached only if the error helper returns normally.
            return null;
        } catch (Throwable thrown) {
            // Every throwable, including the checked IOException and the TaskFailure thrown above,
            // leaves the method as the same object, without being wrapped and without a throws
            // clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /* Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at runtime, so this cast performs no check and the original throwable is
        // thrown. The rule for checked exceptions applies only at compile time, which is why this
        // compiles without a throws clause naming the real type.
        throw (T) thrown;
    }
}
