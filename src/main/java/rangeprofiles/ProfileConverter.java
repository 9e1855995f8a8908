package rangeprofiles;

import android.hardware.camera2.params.DynamicRangeProfiles;

import dynamicrange.RangeSpec;

/** Converts camera2 dynamic range profiles to range specs. */
public final class ProfileConverter {
    private ProfileConverter() {
    }

    /** The range spec of the profile, or null for a profile it does not know. */
    public static RangeSpec toRangeSpec(long profile) {
        // Each profile constant is a single bit and is matched by equality.
        if (profile == DynamicRangeProfiles.STANDARD) {
            // Standard range counts as 8-bit.
            return new RangeSpec(RangeSpec.SDR, 8);
        } else if (profile == DynamicRangeProfiles.HLG10) {
            return new RangeSpec(RangeSpec.HLG, 10);
        } else if (profile == DynamicRangeProfiles.HDR10) {
            return new RangeSpec(RangeSpec.HDR10, 10);
        } else if (profile == DynamicRangeProfiles.HDR10_PLUS) {
            return new RangeSpec(RangeSpec.HDR10_PLUS, 10);
        } else if (profile >= DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF
                && profile <= DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM_PO && Long.bitCount(profile) == 1) {
            // The four 10-bit Dolby Vision profiles come before the four 8-bit ones.
            return new RangeSpec(RangeSpec.DOLBY_VISION, profile >= DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF ? 8 : 10);
        }
        // Reached for unknown profiles, and for values in the Dolby Vision range that are not a
        // single bit. For example, DOLBY_VISION_8B_HDR_OEM gives 8 bits and
        // DOLBY_VISION_10B_HDR_OEM gives 10.
        return null;
    }
}
