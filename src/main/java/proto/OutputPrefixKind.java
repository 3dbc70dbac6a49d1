package proto;

/** Proto output prefix type; constants in wire-number order. */
public enum OutputPrefixKind {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY
}
