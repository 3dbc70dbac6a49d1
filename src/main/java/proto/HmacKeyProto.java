/*
 * HMAC key message in layout umb: version number, nested HmacParamsProto, then raw key bytes.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.w_2;

/** HmacKey {uint32 version = 1; HmacParams params = 2; bytes key_value = 3}. */
public final class HmacKeyProto extends ProtoMessage {
    HmacKeyProto() {
        // Field 2 is the only nested field, so the supplier makes HmacParamsProto.
        super("umb", HmacParamsProto::new);
    }

    public static w_2 newBuilder() {
        return new w_2(new HmacKeyProto());
    }

    public static void setParams(HmacKeyProto m, HmacParamsProto p) {
        m.set(2, p);
    }

    public static void setKeyValue(HmacKeyProto m, ByteString v) {
        m.set(3, v);
    }

    public static HmacKeyProto parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (HmacKeyProto) new HmacKeyProto().read(bytes);
    }

    public int getVersion() {
        return num(1);
    }

    public HmacParamsProto getParams() {
        // Unset params give a new default HmacParamsProto, whose hash reads as UNKNOWN_HASH.
        return (HmacParamsProto) message(2);
    }

    public ByteString getKeyValue() {
        return bytes(3);
    }
}
