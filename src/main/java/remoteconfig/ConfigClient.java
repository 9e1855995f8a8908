package remoteconfig;

import java.util.HashMap;
import java.util.Map;

/** A remote config client: the default value of each key. */
public final class ConfigClient {
    /**
     * Starts empty; a key absent here has no default.
     */
    public final Map<String, Object> defaults = new HashMap<>();
}
