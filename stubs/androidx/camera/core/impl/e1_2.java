// Stands in for CameraX's session error listener.
package androidx.camera.core.impl;

public interface e1_2 {
    void a(h1_2 sessionConfig);
}
