package cameraimpl;

import android.hardware.camera2.CameraCaptureSession;

/** Wraps the session state callback that session events are forwarded to. */
public final class SessionCallbackAdapter {
    /**
     * Held as given; the adapter adds no behaviour of its own.
     */
    public final CameraCaptureSession.StateCallback callback;

    public SessionCallbackAdapter(CameraCaptureSession.StateCallback callback) {
        this.callback = callback;
    }
}
