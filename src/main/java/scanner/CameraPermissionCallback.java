package scanner;

/** The permission callback of a camera-permission request. */
public interface CameraPermissionCallback extends PermissionCallback {
}
