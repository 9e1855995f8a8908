package resolution;

import android.util.Size;

/** Common resolutions. */
public final class Resolutions {
    public static final Size DEFAULT_SIZE = new Size(640, 480);

    private Resolutions() {
    }
}
