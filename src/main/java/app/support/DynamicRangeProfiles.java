/*
 * Reads the camera's recommended ten-bit dynamic range profile and converts it with
 * ProfileConverter into a RangeSpec, returning null when the characteristic gives no value.
 */
package app.support;

import android.hardware.camera2.CameraCharacteristics;

import cameraimpl.CharacteristicsCompat;
import dynamicrange.RangeSpec;
import rangeprofiles.ProfileConverter;

public abstract class DynamicRangeProfiles {
    public static RangeSpec getRecommendedTenBitProfile(CharacteristicsCompat camera) {
        Long profile = (Long) camera.get(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE);
        if (profile != null) {
            return ProfileConverter.toRangeSpec(profile);
        }
        return null;
    }
}
