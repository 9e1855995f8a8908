package app.support;

/** Holds the capture callbacks that are registered with this controller. */
public final class CaptureController {
    /**
     * One registry per controller, created with it and never replaced.
     */
    public final CaptureCallbackRegistry captureCallbacks = new CaptureCallbackRegistry();
}
