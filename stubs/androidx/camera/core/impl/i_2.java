// Stand-in for CameraX's shrunk camera capture callback type.
package androidx.camera.core.impl;

public abstract class i_2 {
}
