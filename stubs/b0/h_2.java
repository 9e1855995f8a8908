// Stands in for CameraX's resolution info value: resolution, crop rect and rotation.
package b0;

import android.graphics.Rect;
import android.util.Size;
import java.util.Objects;

/**
 * Holds resolution, crop rect and rotation; equality and hash use all three.
 */
public final class h_2 {
    public final Size a;
    public final Rect b;
    public final int c;

    public h_2(Size resolution, Rect cropRect, int rotationDegrees) {
        a = resolution;
        b = cropRect;
        c = rotationDegrees;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h_2 && Objects.equals(a, ((h_2) o).a) && Objects.equals(b, ((h_2) o).b) && c == ((h_2) o).c;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }

    @Override
    public String toString() {
        return "ResolutionInfo{resolution=" + a + ", cropRect=" + b + ", rotationDegrees=" + c + "}";
    }
}
