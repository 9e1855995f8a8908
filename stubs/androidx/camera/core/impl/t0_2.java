// Stands in for CameraX's read-only config: option values keyed by option id.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public class t0_2 {
    public final Map<c_2, Object> a;

    protected t0_2(Map<c_2, Object> options) {
        a = options;
    }

    /** Value of the option; IllegalArgumentException when it was never set. */
    public Object e(c_2 option) {
        if (!a.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.a);
        }
        return a.get(option);
    }

    static Map<c_2, Object> copy(t0_2 config) {
        return new LinkedHashMap<>(config.a);
    }
}
