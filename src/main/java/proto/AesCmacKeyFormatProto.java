/*
 * AES-CMAC key generation format: a uint32 key size and a nested AesCmacParamsProto carrying the
 * tag size, in layout um.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.w_2;

/** AesCmacKeyFormat {uint32 key_size = 1; AesCmacParams params = 2}. */
public final class AesCmacKeyFormatProto extends ProtoMessage {
    AesCmacKeyFormatProto() {
        // The supplier builds the nested params both when field 2 is parsed and when it is read
        // while unset.
        super("um", AesCmacParamsProto::new);
    }

    public static w_2 newBuilder() {
        return new w_2(new AesCmacKeyFormatProto());
    }

    public static void setKeySize(AesCmacKeyFormatProto m, int v) {
        m.set(1, v);
    }

    public static void setParams(AesCmacKeyFormatProto m, AesCmacParamsProto p) {
        m.set(2, p);
    }

    public static AesCmacKeyFormatProto parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (AesCmacKeyFormatProto) new AesCmacKeyFormatProto().read(bytes);
    }

    public int getKeySize() {
        return num(1);
    }

    public AesCmacParamsProto getParams() {
        // Returns a fresh, unstored default when unset, so set params through setParams rather
        // than by editing the result.
        return (AesCmacParamsProto) message(2);
    }
}
