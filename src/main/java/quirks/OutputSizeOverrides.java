package quirks;

import android.os.Build;
import android.util.Size;

import androidx.camera.core.impl.l1_2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Private-format output sizes to use, by upper-case model, for models that need a fixed one. */
public final class OutputSizeOverrides {
    public static final Map<String, Size> SIZES_BY_MODEL = new HashMap<>();

    private OutputSizeOverrides() {
    }

    /** This model's output size for the format, or null when it has none. */
    public static Size getOutputSize(l1_2 format) {
        // Only PRIV has overrides. The model is upper-cased with Locale.US, so keys must be upper
        // case to match.
        return format == l1_2.PRIV ? SIZES_BY_MODEL.get(Build.MODEL.toUpperCase(Locale.US)) : null;
    }
}
