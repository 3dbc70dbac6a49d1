package secrets;

/** Secret key material; kind 2 holds a bytes.ByteArrayValue. */
public class SecretHolder {
    public final Object value;

    public SecretHolder(Object value, int kind) {
        this.value = value;
    }
}
