/*
 * Public fields are set directly; build() checks them and returns HmacParams or throws
 * GeneralSecurityException.
 */
package support;

import java.security.GeneralSecurityException;
import mac.HashKind;
import mac.HmacParams;
import mac.HmacVariant;

/** Builds HmacParams: keys of 16 bytes or more, tags of 10 bytes up to the hash's size. */
public class HmacParamsBuilder {
    public int keySize;
    public int tagSize;
    public HashKind hashType;
    public HmacVariant variant;

    public HmacParams build() throws GeneralSecurityException {
        // These null checks run first so that the hashType.maxTagSize read below cannot throw
        // NullPointerException.
        if (hashType == null || variant == null) throw new GeneralSecurityException("Hash type and variant must be set");
        if (keySize < 16) throw new GeneralSecurityException("Invalid key size " + keySize);
        // For example, if maxTagSize were 32, tag sizes 10 through 32 would pass, while 9 or 33
        // would throw.
        if (tagSize < 10 || tagSize > hashType.maxTagSize) throw new GeneralSecurityException("Invalid tag size " + tagSize);
        return new HmacParams(keySize, tagSize, hashType, variant);
    }
}
