package keys;

/** Base type of keys: the key bytes and the id requirement (null without a prefix). */
public abstract class CryptoKey {
    public final secrets.SecretHolder secret;
    public final Integer idRequirement;

    protected CryptoKey(secrets.SecretHolder secret, Integer idRequirement) {
        this.secret = secret;
        this.idRequirement = idRequirement;
    }
}
