package serialization;

/** Serializes key parameters. */
public interface ProtoParametersSerializer {
    ProtoParametersData toKeyData(params.KeyParameters parameters) throws java.security.GeneralSecurityException;
}
