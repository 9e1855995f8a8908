package scanner;

/** Told the outcome of a permission request: null when granted, else an error code. */
public interface PermissionCallback {
    /**
     * errorCode is null on grant; any non-null value means the camera was not granted.
     */
    void onResult(String errorCode);
}
