package quirks;

import android.util.Size;

import java.util.HashMap;
import java.util.Map;

/** Display sizes to use, by upper-case model, for models that report too small a display. */
public final class DisplaySizeOverrides {
    /**
     * Keys must be upper-case model names; the map starts empty.
     */
    public static final Map<String, Size> SIZES_BY_MODEL = new HashMap<>();

    private DisplaySizeOverrides() {
    }
}
