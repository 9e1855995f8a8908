// Stands in for CameraX's surface-closed exception, naming the closed surface.
package androidx.camera.core.impl;

public final class h0_2 extends Exception {
    public final i0_2 a;

    public h0_2(String message, i0_2 surface) {
        super(message);
        a = surface;
    }
}
