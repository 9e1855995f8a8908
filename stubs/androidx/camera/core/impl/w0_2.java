// Stands in for CameraX's immutable options bundle copied from a config.
package androidx.camera.core.impl;

import java.util.Collections;

public final class w0_2 extends t0_2 {
    private w0_2(t0_2 config) {
        super(Collections.unmodifiableMap(copy(config)));
    }

    public static w0_2 b(t0_2 config) {
        return new w0_2(config);
    }
}
