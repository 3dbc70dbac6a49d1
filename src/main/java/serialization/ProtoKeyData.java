package serialization;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import proto.KeyMaterialKind;
import proto.OutputPrefixKind;

/** A key serialized as a proto: type URL, proto bytes, material type, prefix type and id. */
public final class ProtoKeyData implements SerializationBase {
    public final String typeUrl;
    public final ByteString value;
    public final KeyMaterialKind keyMaterialType;
    public final OutputPrefixKind outputPrefixType;
    public final Integer idRequirement;

    private ProtoKeyData(String typeUrl, ByteString value, KeyMaterialKind keyMaterialType, OutputPrefixKind outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    public static ProtoKeyData create(String typeUrl, ByteString value, KeyMaterialKind keyMaterialType, OutputPrefixKind outputPrefixType, Integer idRequirement) {
        return new ProtoKeyData(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement);
    }
}
