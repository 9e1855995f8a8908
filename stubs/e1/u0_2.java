// Stands in for ViewCompat's per-view registry.
package e1;

import java.util.WeakHashMap;

public final class u0_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
