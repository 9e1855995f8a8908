// Stand-in for androidx.fragment's shrunk FragmentTransitionImpl.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public abstract class x1_2 {
    /** Sets rect to the view's bounds on screen. */
    public static void g(View view, Rect rect) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        rect.set(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
    }
}
