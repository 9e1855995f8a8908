// Stands in for WindowInsetsCompat's builder below API 29: replaces the system window insets.
package e1;

import android.view.WindowInsets;

public class f1_2 extends i1_2 {
    WindowInsets a;

    public f1_2(p1 insets) {
        a = insets.b();
    }

    @Override
    public void d(w0.c_2 i) {
        a = a.replaceSystemWindowInsets(i.a, i.b, i.c, i.d);
    }

    @Override
    public p1 b() {
        return p1.c(a, null);
    }
}
