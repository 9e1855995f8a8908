/*
 * Exposes one getter returning a t0_2 value.
 */
package configs;

import androidx.camera.core.impl.t0_2;

public interface ConfigBuilder {
    t0_2 getMutableConfig();
}
