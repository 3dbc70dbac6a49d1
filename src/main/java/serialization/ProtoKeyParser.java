package serialization;

/** Parses a serialized key. */
public interface ProtoKeyParser {
    keys.CryptoKey parseKey(SerializationBase serialization) throws java.security.GeneralSecurityException;
}
