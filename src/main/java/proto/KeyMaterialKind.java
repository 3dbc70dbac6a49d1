package proto;

/** Key material type of a serialized key. */
public enum KeyMaterialKind {
    SYMMETRIC
}
