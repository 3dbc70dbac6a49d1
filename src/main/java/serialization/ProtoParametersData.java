package serialization;

/** Parameters serialized as a key template. */
public final class ProtoParametersData {
    public final proto.KeyTemplateProto keyTemplate;

    private ProtoParametersData(proto.KeyTemplateProto keyTemplate) {
        this.keyTemplate = keyTemplate;
    }

    public static ProtoParametersData create(proto.KeyTemplateProto keyTemplate) {
        return new ProtoParametersData(keyTemplate);
    }
}
