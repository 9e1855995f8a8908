/*
 * Turns the result of a camera permission request into a single callback: null when the permission
 * is granted, or the error code string when it is denied.
 */
package scanner;

import io.flutter.plugin.common.PluginRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionListener implements PluginRegistry.RequestPermissionsResultListener {
    public final PermissionCallback callback;
    public boolean handled;

    public CameraPermissionListener(CameraPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Only request code 1926 is handled, and only once. Any later or unrelated result returns
        // false, which reports it as not handled.
        if (this.handled || requestCode != 1926) {
            return false;
        }
        this.handled = true;
        boolean isEmpty = grantResults.length == 0;
        // An empty grantResults counts as denied. Only a first entry of 0, which is
        // PERMISSION_GRANTED, counts as granted.
        if (isEmpty || grantResults[0] != 0) {
            this.callback.onResult("MOBILE_SCANNER_CAMERA_PERMISSION_DENIED");
        } else {
            this.callback.onResult(null);
        }
        return true;
    }
}
