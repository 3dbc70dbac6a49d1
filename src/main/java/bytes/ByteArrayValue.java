package bytes;

/** Immutable secret bytes, copied on the way in and out. */
public final class ByteArrayValue {
    private final byte[] data;

    private ByteArrayValue(byte[] data) {
        this.data = data;
    }

    public static ByteArrayValue copyFrom(byte[] bytes) {
        return new ByteArrayValue(bytes.clone());
    }

    public byte[] toByteArray() {
        return data.clone();
    }
}
