// Stands in for the shaded protobuf ByteString that tink-android lacks under this name.
package com.google.crypto.tink.shaded.protobuf;

/** Immutable byte string. */
public final class h_2 {
    private final byte[] bytes;

    h_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    /** A copy of the bytes. */
    public byte[] l() {
        return bytes.clone();
    }
}
