package camera;

import android.view.Surface;

/** Told to the surface's provider once the camera no longer uses the surface. */
public final class SurfaceResult {
    /**
     * The surface that was provided, now free for its provider.
     */
    public final Surface surface;

    public SurfaceResult(Surface surface) {
        this.surface = surface;
    }
}
