// Stands in for the shaded protobuf byte-string factory that tink-android lacks under this name.
package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;

/** Makes byte strings. */
public class i {
    /** A byte string of a copy of bytes[offset, offset + length). */
    public static h_2 i(byte[] bytes, int offset, int length) {
        return new h_2(Arrays.copyOfRange(bytes, offset, offset + length));
    }
}
