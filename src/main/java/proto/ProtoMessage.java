/*
 * Keeps each field of a small proto3 message in an array slot at field number minus one, and
 * converts between that array and wire bytes. Subclasses fix layout and sub in their constructors,
 * write slots with set and read them with getters that turn an empty slot into the proto3 default.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Supplier;

/**
 * A proto3 message on the protobuf wire format. Field n has the type layout.charAt(n - 1): 'u'
 * uint32 or enum number, 's' string, 'b' bytes, 'm' the nested message that sub makes. Fields at
 * their default value are not written; unknown fields are skipped.
 */
public abstract class ProtoMessage implements Cloneable {
    private final String layout;
    private final Supplier<ProtoMessage> sub;
    private Object[] fields;

    ProtoMessage(String layout, Supplier<ProtoMessage> sub) {
        this.layout = layout;
        this.sub = sub;
        this.fields = new Object[layout.length()];
    }

    void set(int n, Object value) {
        fields[n - 1] = value;
    }

    int num(int n) {
        Object value = fields[n - 1];
        return value == null ? 0 : (Integer) value;
    }

    /** Enum field n; a number outside the constants reads as the first (unknown) one. */
    <E> E enumAt(int n, E[] constants) {
        int v = num(n);
        // readUInt32 gives a Java int, so large uint32 values arrive negative; with the five
        // OutputPrefixKind constants, 7 and -1 both give index 0.
        return constants[v >= 0 && v < constants.length ? v : 0];
    }

    String str(int n) {
        Object value = fields[n - 1];
        return value == null ? "" : (String) value;
    }

    ByteString bytes(int n) {
        Object value = fields[n - 1];
        return value == null ? ByteString.EMPTY : (ByteString) value;
    }

    ProtoMessage message(int n) {
        Object value = fields[n - 1];
        // An unset message yields a new empty instance that is not stored, so edits to it are
        // lost.
        return value == null ? sub.get() : (ProtoMessage) value;
    }

    public ProtoMessage copy() {
        try {
            ProtoMessage copy = (ProtoMessage) clone();
            // clone shares the array, so the array is cloned to keep set on the copy from changing
            // this message; nested messages stay shared.
            copy.fields = fields.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The serialized message. */
    public ByteString toByteString() {
        ByteString.Output bytes = ByteString.newOutput();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            for (int n = 1; n <= fields.length; n++) {
                Object v = fields[n - 1];
                char type = layout.charAt(n - 1);
                // Skips null and the proto3 defaults 0, empty string and empty bytes; a nested
                // message is written even when all its fields are default.
                if (v == null || v.equals(0) || v.equals("") || type == 'b' && ((ByteString) v).size() == 0) continue;
                if (type == 'u') out.writeUInt32(n, (Integer) v);
                else if (type == 's') out.writeString(n, (String) v);
                else out.writeBytes(n, type == 'b' ? (ByteString) v : ((ProtoMessage) v).toByteString());
            }
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteString();
    }

    ProtoMessage read(ByteString data) throws InvalidProtocolBufferException {
        CodedInputStream in = data.newCodedInput();
        try {
            for (int tag; (tag = in.readTag()) != 0; ) {
                // The field number sits above the low three bits, which hold the wire type: tag 18
                // gives field 2 with wire type 2.
                int n = tag >>> 3;
                char type = n <= layout.length() ? layout.charAt(n - 1) : '-';
                int wire = tag & 7;
                if (type == 'u' && wire == 0) {
                    fields[n - 1] = in.readUInt32();
                } else if (type == 's' && wire == 2) {
                    fields[n - 1] = in.readStringRequireUtf8();
                } else if ((type == 'b' || type == 'm') && wire == 2) {
                    ByteString value = in.readBytes();
                    fields[n - 1] = type == 'b' ? value : sub.get().read(value);
                } else if (!in.skipField(tag)) {
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        return this;
    }
}
