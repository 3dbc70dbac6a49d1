/*
 * Holds one camera2 capture callback, fixed at construction, for whoever receives this adapter.
 */
package app.task;

import android.hardware.camera2.CameraCaptureSession;

/** Wraps a camera2 capture callback. */
public final class CaptureCallbackAdapter {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackAdapter(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
