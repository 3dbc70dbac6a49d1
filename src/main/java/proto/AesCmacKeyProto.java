/*
 * AES-CMAC key message: version, raw key bytes and nested params as fields 1 to 3, in layout ubm.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.w_2;

/** AesCmacKey {uint32 version = 1; bytes key_value = 2; AesCmacParams params = 3}. */
public final class AesCmacKeyProto extends ProtoMessage {
    AesCmacKeyProto() {
        // Field 2 is 'b', so its bytes are kept as they are; field 3 goes through the supplier.
        super("ubm", AesCmacParamsProto::new);
    }

    public static w_2 newBuilder() {
        return new w_2(new AesCmacKeyProto());
    }

    public static void setKeyValue(AesCmacKeyProto m, ByteString v) {
        m.set(2, v);
    }

    public static void setParams(AesCmacKeyProto m, AesCmacParamsProto p) {
        m.set(3, p);
    }

    public static AesCmacKeyProto parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (AesCmacKeyProto) new AesCmacKeyProto().read(bytes);
    }

    public int getVersion() {
        return num(1);
    }

    public ByteString getKeyValue() {
        // ByteString.EMPTY when unset; an empty key is also left out of the serialized bytes.
        return bytes(2);
    }

    public AesCmacParamsProto getParams() {
        return (AesCmacParamsProto) message(3);
    }
}
