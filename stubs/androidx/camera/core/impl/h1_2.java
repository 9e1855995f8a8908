// Stands in for CameraX's session config: its surfaces and error listeners.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public final class h1_2 {
    final List<i0_2> a;
    public final List<e1_2> e;

    public h1_2(List<i0_2> surfaces, List<e1_2> errorListeners) {
        a = new ArrayList<>(surfaces);
        e = new ArrayList<>(errorListeners);
    }

    public List<i0_2> b() {
        return a;
    }
}
