// Stand-in for ML Kit's input-image logging (zzmu): writes the frame's details to the debug log.
package com.google.android.gms.internal.mlkit_vision_common;

import android.os.SystemClock;
import android.util.Log;

public final class zzmu {
    private zzmu() {
    }

    public static void zza(zzms logger, int format, int source, long startMillis, int height, int width, int byteCount, int rotation) {
        if (Log.isLoggable(logger.name, Log.DEBUG)) {
            Log.d(logger.name, "input image format=" + format + " source=" + source + " " + width + "x" + height + " bytes=" + byteCount
                    + " rotation=" + rotation + " prepared in " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
        }
    }
}
