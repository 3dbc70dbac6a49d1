package serialization;

/** A serialized key. */
public interface SerializationBase {
}
