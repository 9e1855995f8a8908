// Stand-in for Sentry's image view node.
package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;

public class c_2 extends e_2 {
    public c_2(int width, int height, boolean visible, Rect bounds) {
        super(width, height, visible, bounds);
    }
}
