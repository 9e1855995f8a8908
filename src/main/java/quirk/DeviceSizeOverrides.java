package quirk;

import android.os.Build;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Quirk of devices whose cameras list output sizes they cannot deliver; MODELS names them, lower case. */
public final class DeviceSizeOverrides {
    public static final Set<String> MODELS = new HashSet<>();

    static boolean load() {
        // The model is lower-cased with Locale.ROOT before lookup, and a null model never matches.
        return Build.MODEL != null && MODELS.contains(Build.MODEL.toLowerCase(Locale.ROOT));
    }
}
