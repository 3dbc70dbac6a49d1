/*
 * Holds only the AES-CMAC tag size, as field 1.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.w_2;

/** AesCmacParams {uint32 tag_size = 1}. */
public final class AesCmacParamsProto extends ProtoMessage {
    AesCmacParamsProto() {
        // The layout has no 'm' field, so no nested-message supplier is needed.
        super("u", null);
    }

    public static w_2 newBuilder() {
        return new w_2(new AesCmacParamsProto());
    }

    public static void setTagSize(AesCmacParamsProto m, int v) {
        m.set(1, v);
    }

    public int getTagSize() {
        return num(1);
    }
}
