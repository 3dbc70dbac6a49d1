/*
 * Fails fast with IllegalStateException when a renderer's initialized state or the calling thread
 * is not the expected one.
 */
package gl;

public final class GlChecks {
    public static void checkInitialized(boolean actual, boolean expected) {
        if (actual != expected) {
            throw new IllegalStateException("Renderer initialized: " + actual);
        }
    }

    public static void checkGlThread(Thread glThread) {
        // Compares thread identity, so glThread must be the very GL thread object.
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Not on the GL thread");
        }
    }
}
