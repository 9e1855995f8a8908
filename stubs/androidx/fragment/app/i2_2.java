// Stand-in for androidx.fragment's shrunk special-effects operation: a fragment and its pending effects.
package androidx.fragment.app;

import java.util.LinkedHashSet;
import java.util.Set;

public class i2_2 {
    public final j0_2 c;
    public final Set<Object> effects = new LinkedHashSet<>();
    public boolean completed;

    public i2_2(j0_2 fragment) {
        c = fragment;
    }

    /** Completes one effect; the operation completes with its last effect. */
    public void c(Object effect) {
        if (effects.remove(effect) && effects.isEmpty()) {
            completed = true;
        }
    }
}
