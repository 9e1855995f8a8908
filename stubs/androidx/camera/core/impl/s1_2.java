// Stand-in for CameraX's shrunk capture-type enum.
package androidx.camera.core.impl;

public enum s1_2 {
    IMAGE_CAPTURE, PREVIEW, IMAGE_ANALYSIS, VIDEO_CAPTURE, STREAM_SHARING
}
