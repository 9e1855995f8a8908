// Stands in for CameraX's mutable options bundle.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;

public class u0_2 extends t0_2 {
    protected u0_2() {
        super(new LinkedHashMap<>());
    }

    public static u0_2 h() {
        return new u0_2();
    }

    public void m(c_2 option, Object value) {
        a.put(option, value);
    }
}
