/*
 * AES-CMAC key: its parameters, plus the secret bytes and id requirement kept in CryptoKey.
 */
package mac;

/** AES-CMAC key. */
public class CmacKey extends keys.CryptoKey {
    public final CmacParams parameters;

    public CmacKey(CmacParams parameters, secrets.SecretHolder secret, Integer idRequirement) {
        super(secret, idRequirement);
        this.parameters = parameters;
    }
}
