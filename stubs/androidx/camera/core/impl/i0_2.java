// Stands in for CameraX's deferrable surface (identity only).
package androidx.camera.core.impl;

public class i0_2 {
}
