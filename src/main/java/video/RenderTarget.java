package video;

/** Something drawn from video output that must redraw when invalidated. */
public interface RenderTarget {
    /**
     * Marks the target stale so that it redraws.
     */
    void invalidate();
}
