/*
 * Holds an HMAC hash type and tag size, both as uint32 numbers.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.w_2;

/** HmacParams {HashType hash = 1; uint32 tag_size = 2}. */
public final class HmacParamsProto extends ProtoMessage {
    HmacParamsProto() {
        super("uu", null);
    }

    public static w_2 newBuilder() {
        return new w_2(new HmacParamsProto());
    }

    public static void setHash(HmacParamsProto m, HashTypeProto h) {
        // Stores the ordinal, which is the wire number because the constants are in wire order:
        // SHA256 is written as 3.
        m.set(1, h.ordinal());
    }

    public static void setTagSize(HmacParamsProto m, int v) {
        m.set(2, v);
    }

    public HashTypeProto getHash() {
        // A number outside the six constants reads as UNKNOWN_HASH.
        return enumAt(1, HashTypeProto.values());
    }

    public int getTagSize() {
        return num(2);
    }
}
