// Stands in for CameraX's target config option keys.
package g0;

import androidx.camera.core.impl.c_2;

public interface j_2 {
    c_2 O = new c_2("camerax.core.target.name", String.class);
    c_2 P = new c_2("camerax.core.target.class", Class.class);
}
