// Stands in for androidx.core's OnApplyWindowInsetsListener.
package e1;

import android.view.View;

public interface w_2 {
    p1 applyWindowInsets(View view, p1 insets);
}
