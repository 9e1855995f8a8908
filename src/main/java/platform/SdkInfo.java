package platform;

import android.os.Build;

/** The platform's API level. */
public final class SdkInfo {
    public static final int LEVEL = Build.VERSION.SDK_INT;

    private SdkInfo() {}
}
