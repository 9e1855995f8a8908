// Stands in for CameraX's capture session repository: sessions being created and open ones, under one lock.
package v;

import java.util.LinkedHashSet;
import java.util.Set;

public final class g1_2 {
    public final Object b = new Object();
    public final Set<Object> c = new LinkedHashSet<>();
    public final Set<Object> e = new LinkedHashSet<>();

    /** A session that failed to configure is no longer open. */
    public void b(Object session) {
        synchronized (b) {
            c.remove(session);
        }
    }
}
