/*
 * Builds a lookup table from each constant's ordinal in the s1_2 enum to a fixed case number from
 * 1 to 5, filled once when the class loads, so switch code can index it with ordinal(); slots for
 * constants not listed stay 0.
 */
package app.support;

public abstract class CaptureUseCaseMap {
    // Ordinal lookup table used when switching over capture types.
    public static final int[] $SwitchMap$androidx$camera$core$impl$s1_2 = new int[androidx.camera.core.impl.s1_2.values().length];

    static {
        // Each assignment has its own try, so a constant that the running enum lacks leaves only
        // its own slot at 0 while the rest of the table still fills.
        try {
            $SwitchMap$androidx$camera$core$impl$s1_2[androidx.camera.core.impl.s1_2.IMAGE_CAPTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$camera$core$impl$s1_2[androidx.camera.core.impl.s1_2.VIDEO_CAPTURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$camera$core$impl$s1_2[androidx.camera.core.impl.s1_2.STREAM_SHARING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$camera$core$impl$s1_2[androidx.camera.core.impl.s1_2.PREVIEW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$camera$core$impl$s1_2[androidx.camera.core.impl.s1_2.IMAGE_ANALYSIS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
