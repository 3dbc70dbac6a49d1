/*
 * AES-CMAC parameters: key and tag sizes in bytes and the output-prefix variant, all final.
 */
package mac;

/** AES-CMAC parameters. */
public class CmacParams extends params.KeyParameters {
    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final Variant variant;

    /**
     * Stores the three values as given; this constructor checks no ranges.
     */
    public CmacParams(int keySizeBytes, int tagSizeBytes, Variant variant) {
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }

    public static builders.KeyBuilder builder() {
        return new builders.KeyBuilder(11, false);
    }

    /** AES-CMAC output-prefix variant. */
    public enum Variant {
        TINK, CRUNCHY, LEGACY, NO_PREFIX
    }
}
