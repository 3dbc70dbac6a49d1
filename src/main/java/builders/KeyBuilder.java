package builders;

import bytes.ByteArrayValue;
import java.security.GeneralSecurityException;
import mac.CmacKey;
import mac.CmacParams;
import mac.HmacKeyValue;
import mac.HmacParams;

/**
 * Kind 11 builds AES-CMAC parameters (variant in extra); kinds 10 and 12 build an AES-CMAC and an
 * HMAC key (id requirement in extra). Each build checks what it builds. Kind and flag go unread.
 */
public final class KeyBuilder {
    public Object extra;
    public secrets.SecretHolder keyMaterial;
    public params.KeyParameters params;
    private int keySize;
    private int tagSize;

    public KeyBuilder(int kind, boolean flag) {
    }

    public void setKeySize(int size) throws GeneralSecurityException {
        if (size != 16 && size != 32) throw new GeneralSecurityException("Invalid key size " + size);
        keySize = size;
    }

    public void setTagSize(int size) throws GeneralSecurityException {
        if (size < 10 || size > 16) throw new GeneralSecurityException("Invalid tag size " + size);
        tagSize = size;
    }

    public CmacParams buildCmacParameters() throws GeneralSecurityException {
        if (keySize == 0 || tagSize == 0 || extra == null) {
            throw new GeneralSecurityException("Key size, tag size and variant must be set");
        }
        return new CmacParams(keySize, tagSize, (CmacParams.Variant) extra);
    }

    public CmacKey buildCmacKey() throws GeneralSecurityException {
        CmacParams p = (CmacParams) params;
        check(p.keySizeBytes, p.variant == CmacParams.Variant.NO_PREFIX);
        return new CmacKey(p, keyMaterial, (Integer) extra);
    }

    public HmacKeyValue buildHmacKey() throws GeneralSecurityException {
        HmacParams p = (HmacParams) params;
        check(p.keySizeBytes, p.variant == mac.HmacVariant.NO_PREFIX);
        return new HmacKeyValue(p, keyMaterial, (Integer) extra);
    }

    /** The key bytes match the size, and an id is set exactly when the variant adds a prefix. */
    private void check(int size, boolean noPrefix) throws GeneralSecurityException {
        if (((ByteArrayValue) keyMaterial.value).toByteArray().length != size) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        if (noPrefix != (extra == null)) throw new GeneralSecurityException("Id requirement does not fit the variant");
    }
}
