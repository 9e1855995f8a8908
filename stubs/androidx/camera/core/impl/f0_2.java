// Stands in for a CameraX config target that keeps the tasks registered to follow its options.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class f0_2 extends u0_2 {
    public final List<Runnable> c = new ArrayList<>();

    public void d(Runnable task) {
        c.add(task);
    }
}
