package ranges;

import android.hardware.camera2.params.DynamicRangeProfiles;

/** The dynamic range profiles a camera reports (API 33+). */
public final class ProfilesWrapper {
    /**
     * DynamicRangeProfiles exists only from API 33, so only touch this on such devices.
     */
    public final DynamicRangeProfiles profiles;

    public ProfilesWrapper(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
