package camera;

/** A camera frame: its size, and close() to hand it back to the camera. */
public interface Frame {
    int getWidth();

    int getHeight();

    /**
     * Call when done with the frame so the camera gets it back.
     */
    void close();
}
