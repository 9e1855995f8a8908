/*
 * Passes raw-key lookups to the CameraCharacteristics it holds. Because the key type is raw, get
 * returns Object and the caller must cast it.
 */
package cameraimpl;

import android.hardware.camera2.CameraCharacteristics;

/** Reads a camera's characteristics. */
public final class CharacteristicsCompat {
    public final CameraCharacteristics characteristics;

    public CharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
