package serialization;

/** Serializes a key. */
public interface ProtoKeySerializer {
    ProtoKeyData serializeKey(keys.CryptoKey key) throws java.security.GeneralSecurityException;
}
