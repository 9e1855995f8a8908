// Stands in for androidx.core's WindowInsetsCompat over the platform insets.
package e1;

import android.view.View;
import android.view.WindowInsets;

public final class p1 {
    public final o1_2 a;

    public p1(WindowInsets insets) {
        a = new o1_2(insets);
    }

    public WindowInsets b() {
        return a.a;
    }

    public static p1 c(WindowInsets insets, View view) {
        // The view is ignored; androidx copies an attached view's root insets into the result.
        return new p1(insets);
    }
}
