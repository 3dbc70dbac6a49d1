package mac;

/** HMAC output-prefix variant. */
public enum HmacVariant {
    TINK, CRUNCHY, LEGACY, NO_PREFIX
}
