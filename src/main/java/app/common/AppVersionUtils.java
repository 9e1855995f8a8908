/*
 * Reads this app's versionCode from PackageManager and returns it as a decimal string. If the
 * package is not found, it logs the exception under the tag CommonUtils and returns an empty
 * string.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class AppVersionUtils {
    public static final com.google.android.gms.common.internal.n_2 LOGGER = new com.google.android.gms.common.internal.n_2("CommonUtils", "");

    public static String getAppVersion(Context context) {

        String appVersionCode = "";
        try {
            appVersionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            com.google.android.gms.common.internal.n_2 logger = LOGGER;

            String messageName = "Exception thrown when trying to get app version ".concat(e.toString());

            // The message is written only when the logger's check for ERROR passes.
            if (logger.a(Log.ERROR)) {
                Log.e("CommonUtils", logger.d(messageName));
            }

        }

        return appVersionCode;
    }
}
