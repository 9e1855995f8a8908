// Stand-in for Sentry's view-hierarchy node: size a x b, visibility d, visible bounds e (null when
// unknown); traverse walks the children only while the visitor answers true.
package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public class e_2 {
    public final int a;
    public final int b;
    public final boolean d;
    public final Rect e;
    public final List<e_2> children = new ArrayList<>();

    public e_2(int width, int height, boolean visible, Rect bounds) {
        a = width;
        b = height;
        d = visible;
        e = bounds;
    }

    public void traverse(Function1<Object, Object> visitor) {
        if (Boolean.TRUE.equals(visitor.invoke(this))) {
            for (e_2 child : children) child.traverse(visitor);
        }
    }
}
