/*
 * Converts CMAC variants to and from output-prefix kinds through one EnumConverter that pairs
 * Variant.values() with HmacConverters.PREFIXES by index, so both arrays need matching kinds in
 * the same order.
 */
package converters;

import java.security.GeneralSecurityException;
import mac.CmacParams;
import proto.OutputPrefixKind;

/** CmacParams.Variant <-> OutputPrefixKind. */
public final class CmacVariants {
    private static final EnumConverter converter =
            new EnumConverter(CmacParams.Variant.values(), HmacConverters.PREFIXES);

    private CmacVariants() {
    }

    /**
     * An unpaired value throws GeneralSecurityException from the converter.
     */
    public static OutputPrefixKind toProto(CmacParams.Variant variant) throws GeneralSecurityException {
        return (OutputPrefixKind) converter.toProto(variant);
    }

    public static CmacParams.Variant fromProto(OutputPrefixKind kind) throws GeneralSecurityException {
        return (CmacParams.Variant) converter.fromProto(kind);
    }
}
