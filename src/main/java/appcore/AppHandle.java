package appcore;

import java.util.Map;

/** A named app instance and its options. */
public final class AppHandle {
    public final String name;
    /**
     * The map is stored as given, not copied.
     */
    public final Map<String, String> options;

    public AppHandle(String name, Map<String, String> options) {
        this.name = name;
        this.options = options;
    }
}
