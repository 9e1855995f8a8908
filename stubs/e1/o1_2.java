// Stands in for WindowInsetsCompat's impl: reads the system window insets.
package e1;

import android.view.WindowInsets;

public class o1_2 {
    final WindowInsets a;

    o1_2(WindowInsets insets) {
        a = insets;
    }

    public w0.c_2 g() {
        if (a == null) {
            return w0.c_2.a(0, 0, 0, 0);
        }
        return w0.c_2.a(a.getSystemWindowInsetLeft(), a.getSystemWindowInsetTop(), a.getSystemWindowInsetRight(), a.getSystemWindowInsetBottom());
    }
}
