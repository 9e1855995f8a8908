package app.support;

/** Internal states of a camera (y_2). */
public enum u_2 {
    /**
     * The state a new y_2 starts in; B replaces it.
     */
    INITIALIZED,
    OPENED,
    CONFIGURED
}
