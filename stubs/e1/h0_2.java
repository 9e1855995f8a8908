// Stands in for ViewCompat's API 20 helpers: lets the view apply the insets.
package e1;

import android.view.View;
import android.view.WindowInsets;

public final class h0_2 {
    public static WindowInsets b(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
