package converters;

import static proto.HashTypeProto.*;
import static proto.OutputPrefixKind.*;

import mac.HashKind;
import mac.HmacVariant;
import proto.HashTypeProto;
import proto.OutputPrefixKind;

/** HashKind <-> HashTypeProto and HmacVariant <-> OutputPrefixKind. */
public final class HmacConverters {
    /** The prefix types of the variants TINK, CRUNCHY, LEGACY and NO_PREFIX. */
    static final OutputPrefixKind[] PREFIXES = {TINK, CRUNCHY, LEGACY, RAW};
    public static final EnumConverter hashConverter =
            new EnumConverter(HashKind.values(), new HashTypeProto[]{SHA1, SHA224, SHA256, SHA384, SHA512});
    public static final EnumConverter variantConverter = new EnumConverter(HmacVariant.values(), PREFIXES);

    private HmacConverters() {
    }
}
