// Stand-in for Sentry's screenshot recorder: the screenshot Z, the view-to-bitmap matrix h0, the mask
// paint X, and a one-pixel bitmap Y with its canvas g0 that samples a bitmap area by its centre pixel
// (done in software, as no renderer runs here).
package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import kotlin.Lazy;
import kotlin.LazyKt;

public class v_2 {
    public final Bitmap Z;
    public final Lazy<Matrix> h0;
    public final Lazy<Paint> X = LazyKt.lazy(Paint::new);
    public final Lazy<Bitmap> Y = LazyKt.lazy(() -> Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    public final Lazy<Canvas> g0 = LazyKt.lazy(() -> new Canvas(Y.getValue()) {
        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
            for (int y = dst.top; y < dst.bottom; y++) {
                for (int x = dst.left; x < dst.right; x++) {
                    int sx = src.left + (int) ((x - dst.left + 0.5f) * src.width() / dst.width());
                    int sy = src.top + (int) ((y - dst.top + 0.5f) * src.height() / dst.height());
                    Y.getValue().setPixel(x, y, bitmap.getPixel(sx, sy));
                }
            }
        }
    });

    public v_2(Bitmap screenshot, float scaleX, float scaleY) {
        Z = screenshot;
        h0 = LazyKt.lazy(() -> {
            Matrix m = new Matrix();
            m.preScale(scaleX, scaleY);
            return m;
        });
    }
}
