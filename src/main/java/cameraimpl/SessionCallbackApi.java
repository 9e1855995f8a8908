/*
 * Static-only helper that passes a session and surface straight to the given callback's
 * onSurfacePrepared, so it can only run on API 23 or later.
 */
package cameraimpl;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

/** Session callback calls that need API 23. */
public final class SessionCallbackApi {
    private SessionCallbackApi() {}

    public static void onSurfacePrepared(CameraCaptureSession.StateCallback callback, CameraCaptureSession session, Surface surface) {
        callback.onSurfacePrepared(session, surface);
    }
}
