package camera;

/** Answers the preview's requests for a surface to draw into. */
public interface SurfaceRequestHandler {
    /**
     * Called with each request; answer it through request.provideSurface.
     */
    void onSurfaceRequested(PreviewRequest request);
}
