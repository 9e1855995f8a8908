// Stands in for CameraX's logger.
package z7;

import android.util.Log;

public final class b_2 {
    public static void g(String tag, String message) {
        Log.e(tag, message);
    }
}
