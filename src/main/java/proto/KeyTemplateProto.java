/*
 * Holds a key template's type URL, serialized key format and output prefix kind in layout sbu:
 * string, bytes, then an enum number.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;

/** KeyTemplate {string type_url = 1; bytes value = 2; OutputPrefixType output_prefix_type = 3}. */
public final class KeyTemplateProto extends ProtoMessage {
    KeyTemplateProto() {
        super("sbu", null);
    }

    public static KeyTemplateBuilder newBuilder() {
        return new KeyTemplateBuilder(new KeyTemplateProto());
    }

    public String getTypeUrl() {
        return str(1);
    }

    public ByteString getValue() {
        return bytes(2);
    }

    public OutputPrefixKind getOutputPrefixType() {
        // Both unset and unknown numbers read as UNKNOWN_PREFIX.
        return enumAt(3, OutputPrefixKind.values());
    }
}
