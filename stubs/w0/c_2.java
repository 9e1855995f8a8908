// Stands in for androidx.core's Insets: left, top, right, bottom.
package w0;

import android.graphics.Insets;

public final class c_2 {
    public final int a, b, c, d;

    private c_2(int left, int top, int right, int bottom) {
        a = left;
        b = top;
        c = right;
        d = bottom;
    }

    /**
     * Always a new object here, whereas androidx.core's Insets.of gives its shared NONE for
     * all-zero insets.
     */
    public static c_2 a(int left, int top, int right, int bottom) {
        return new c_2(left, top, right, bottom);
    }

    public Insets e() {
        return Insets.of(a, b, c, d);
    }
}
