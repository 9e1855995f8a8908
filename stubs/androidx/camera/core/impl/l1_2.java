// Stand-in for CameraX's shrunk surface-format type enum.
package androidx.camera.core.impl;

public enum l1_2 {
    PRIV, YUV, JPEG, RAW
}
