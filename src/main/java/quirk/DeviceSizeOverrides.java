package quirk;

import android.os.Build;
import java.util.Arrays;

/** Quirk of devices whose cameras list output sizes they cannot deliver. */
public final class DeviceSizeOverrides {
    private static final String[] MODELS = {"oneplus a6003", "oneplus a6013", "sm-j710mn", "sm-t580"};

    static boolean load() {
        return Build.MODEL != null && Arrays.asList(MODELS).contains(Build.MODEL.toLowerCase(java.util.Locale.ROOT));
    }
}
