/*
 * HMAC parameters: key size, tag size, hash function and prefix variant, fixed at construction.
 */
package mac;

/** HMAC parameters. */
public class HmacParams extends params.KeyParameters {
    public final int keySizeBytes;
    /**
     * The hash's maxTagSize, such as 32 for SHA256, is the largest tag; this constructor does not
     * compare the two.
     */
    public final int tagSizeBytes;
    public final HashKind hashType;
    public final HmacVariant variant;

    public HmacParams(int keySizeBytes, int tagSizeBytes, HashKind hashType, HmacVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.hashType = hashType;
        this.variant = variant;
    }

    public static support.HmacParamsBuilder builder() {
        return new support.HmacParamsBuilder();
    }
}
