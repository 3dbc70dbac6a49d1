package proto;

/** Proto hash type; constants in wire-number order. */
public enum HashTypeProto {
    UNKNOWN_HASH, SHA1, SHA384, SHA256, SHA512, SHA224
}
