package internal;

import android.os.Build;

import java.util.Locale;

/**
 * The device quirk of one kind, read when constructed: 5 the output-size override and 6 the
 * display-size override of this model; null when the model has none.
 */
public final class QuirkSlot {
    public final Object value;

    public QuirkSlot(int kind) {
        value = find(kind);
    }

    public static Object find(int kind) {
        // Upper-cased with Locale.US, so the lookup does not vary with the device locale.
        String model = Build.MODEL.toUpperCase(Locale.US);
        switch (kind) {
            case 5:
                // Null when this model has no entry.
                return quirks.OutputSizeOverrides.SIZES_BY_MODEL.get(model);
            case 6:
                return quirks.DisplaySizeOverrides.SIZES_BY_MODEL.get(model);
            // Any other kind has no quirk.
            default:
                return null;
        }
    }
}
