/*
 * Each direction finds the value's index in one array and returns the element at that index in the
 * other. With from [A, B, C] and to [X, Y, Z], B gives index 1 and so Y.
 */
package converters;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/** Two-way map between the constants of two enums, paired by index; an unpaired value fails. */
public final class EnumConverter {
    private final Object[] objects;
    private final Object[] protos;

    EnumConverter(Object[] objects, Object[] protos) {
        this.objects = objects;
        this.protos = protos;
    }

    public Object toProto(Object value) throws GeneralSecurityException {
        return map(value, objects, protos);
    }

    public Object fromProto(Object value) throws GeneralSecurityException {
        return map(value, protos, objects);
    }

    private static Object map(Object value, Object[] from, Object[] to) throws GeneralSecurityException {
        // indexOf compares with equals and takes the first match; a null or unknown value gives
        // -1, which throws GeneralSecurityException.
        int index = Arrays.asList(from).indexOf(value);
        if (index < 0) throw new GeneralSecurityException("Unable to convert " + value);
        // If to is shorter than from, a later index throws ArrayIndexOutOfBoundsException here.
        return to[index];
    }
}
