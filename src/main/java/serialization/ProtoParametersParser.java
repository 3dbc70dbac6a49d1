package serialization;

/** Parses serialized key parameters. */
public interface ProtoParametersParser {
    params.KeyParameters parseParameters(ProtoParametersData data) throws java.security.GeneralSecurityException;
}
