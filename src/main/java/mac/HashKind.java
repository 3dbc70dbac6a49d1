package mac;

/** HMAC hash function, with its digest size, the largest tag it gives. */
public enum HashKind {
    SHA1(20), SHA224(28), SHA256(32), SHA384(48), SHA512(64);

    public final int maxTagSize;

    HashKind(int maxTagSize) {
        this.maxTagSize = maxTagSize;
    }
}
