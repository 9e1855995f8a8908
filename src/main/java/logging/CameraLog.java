package logging;

import android.util.Log;

/** Log entries of the camera pipeline. */
public final class CameraLog {
    private CameraLog() {}

    public static void error(String tag, String message, Throwable throwable) {
        // Always logs at error level.
        Log.e(tag, message, throwable);
    }
}
