// Stands in for CameraX's executors: the main-thread executor.
package e0;

import android.os.Handler;
import android.os.Looper;

public final class h_2 {
    public static d_2 y() {
        // Makes a new executor on each call, where CameraX returns one shared main-thread
        // executor.
        return new d_2(new Handler(Looper.getMainLooper()));
    }
}
