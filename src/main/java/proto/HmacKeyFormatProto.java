/*
 * Format for generating an HMAC key: nested params first, then key size and version as uint32
 * numbers, in layout muu.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.w_2;

/** HmacKeyFormat {HmacParams params = 1; uint32 key_size = 2; uint32 version = 3}. */
public final class HmacKeyFormatProto extends ProtoMessage {
    HmacKeyFormatProto() {
        // The single nested field is HmacParamsProto, so the supplier builds that type.
        super("muu", HmacParamsProto::new);
    }

    public static w_2 newBuilder() {
        return new w_2(new HmacKeyFormatProto());
    }

    public static void setParams(HmacKeyFormatProto m, HmacParamsProto p) {
        m.set(1, p);
    }

    public static void setKeySize(HmacKeyFormatProto m, int v) {
        m.set(2, v);
    }

    public static HmacKeyFormatProto parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        // Parses into a fresh instance; unknown fields are skipped and absent fields read as
        // defaults.
        return (HmacKeyFormatProto) new HmacKeyFormatProto().read(bytes);
    }

    public HmacParamsProto getParams() {
        return (HmacParamsProto) message(1);
    }

    public int getKeySize() {
        // Returns 0 when unset, since proto3 leaves zero values off the wire.
        return num(2);
    }

    public int getVersion() {
        return num(3);
    }
}
