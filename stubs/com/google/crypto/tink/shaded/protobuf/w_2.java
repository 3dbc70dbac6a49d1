// Stands in for the shaded protobuf message builder that tink-android lacks under this name.
package com.google.crypto.tink.shaded.protobuf;

/** Builds a message Y; after b() has handed Y out, e() makes the next change work on a copy. */
public class w_2 {
    public proto.ProtoMessage Y;
    private boolean built;

    public w_2(proto.ProtoMessage message) {
        Y = message;
    }

    public void e() {
        if (built) {
            Y = Y.copy();
            built = false;
        }
    }

    public proto.ProtoMessage b() {
        built = true;
        return Y;
    }
}
