// Stands in for AppCompat's delegate: the top inset left over once its status guard took its share.
package i;

import android.graphics.Rect;

public class z_2 {
    /** An overlaid action mode covers the status bar and takes the top inset. */
    public boolean a;

    public int z(Rect rect, e1.p1 insets) {
        int top = rect != null ? rect.top : insets.a.g().b;
        return a ? 0 : top;
    }
}
