/*
 * HMAC key: its parameters, plus the secret bytes and id requirement kept in CryptoKey.
 */
package mac;

/** HMAC key. */
public class HmacKeyValue extends keys.CryptoKey {
    public final HmacParams parameters;

    public HmacKeyValue(HmacParams parameters, secrets.SecretHolder secret, Integer idRequirement) {
        super(secret, idRequirement);
        this.parameters = parameters;
    }
}
