package camera;

import android.util.Size;
import android.view.Surface;

import consumers.ValueConsumer;

import java.util.concurrent.Executor;

/** The preview's request for a surface of the given resolution. */
public final class PreviewRequest {
    public final Size resolution;
    /**
     * Null until provideSurface is called; release() does nothing until then.
     */
    public Surface surface;
    private Executor executor;
    private ValueConsumer onReleased;

    public PreviewRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, ValueConsumer onReleased) {
        this.surface = surface;
        this.executor = executor;
        this.onReleased = onReleased;
    }

    /** Called when the preview stops: the provider learns, on its executor, that the surface is free. */
    public void release() {
        // Read once, so the task holds the surface as it was when release() ran.
        Surface s = surface;
        if (s != null) executor.execute(() -> onReleased.accept(new SurfaceResult(s)));
    }
}
