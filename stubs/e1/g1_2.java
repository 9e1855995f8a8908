// Stands in for WindowInsetsCompat's builder on API 29: the platform WindowInsets.Builder.
package e1;

import android.view.WindowInsets;

public class g1_2 extends i1_2 {
    final WindowInsets.Builder a;

    public g1_2(p1 insets) {
        WindowInsets w = insets.b();
        a = w != null ? new WindowInsets.Builder(w) : new WindowInsets.Builder();
    }

    @Override
    public void d(w0.c_2 i) {
        a.setSystemWindowInsets(i.e());
    }

    @Override
    public p1 b() {
        return p1.c(a.build(), null);
    }
}
