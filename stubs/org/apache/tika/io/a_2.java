// Stands in for the Tika IO helper that throws an IOException.
package org.apache.tika.io;

import java.io.IOException;

/** Never returns normally. */
public final class a_2 {
    private a_2() {
    }

    public static void g(String message) throws IOException {
        throw new IOException(message);
    }
}
