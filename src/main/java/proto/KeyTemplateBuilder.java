/*
 * Fills a KeyTemplateProto field by field; each setter writes the matching field number of the
 * template's layout.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;

/** Builds a KeyTemplateProto. */
public final class KeyTemplateBuilder extends com.google.crypto.tink.shaded.protobuf.w_2 {
    KeyTemplateBuilder(KeyTemplateProto template) {
        super(template);
    }

    public void setTypeUrl(String url) {
        e();
        Y.set(1, url);
    }

    public void setValue(ByteString value) {
        e();
        Y.set(2, value);
    }

    public void setOutputPrefixType(OutputPrefixKind kind) {
        e();
        // The ordinal is the wire number, so RAW is stored as 3.
        Y.set(3, kind.ordinal());
    }
}
