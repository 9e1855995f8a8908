// Stand-in for Sentry's text view node: text layout g (may be null), text colour h, padding left i and top j.
package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;
import io.sentry.android.replay.util.f_2;

public class d_2 extends e_2 {
    public final f_2 g;
    public final Integer h;
    public final int i;
    public final int j;

    public d_2(int width, int height, boolean visible, Rect bounds, f_2 layout, Integer textColor, int paddingLeft, int paddingTop) {
        super(width, height, visible, bounds);
        g = layout;
        h = textColor;
        i = paddingLeft;
        j = paddingTop;
    }
}
