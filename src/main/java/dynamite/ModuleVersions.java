package dynamite;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The module versions the app declares as &lt;meta-data&gt; of its &lt;application&gt;:
 * "dynamite.local.ID" and "dynamite.remote.ID", and "dynamite.staging.ID" for a remote version
 * that is only staged. A missing entry means version 0.
 */
public final class ModuleVersions {
  private ModuleVersions() {}

  public static int localVersion(Context context, String moduleId) {
    // getInt answers 0 for a missing key or one not stored as an int.
    return declared(context).getInt("dynamite.local." + moduleId, 0);
  }

  /** With forceStaging a staged version, when declared, is taken over the released one. */
  public static int remoteVersion(Context context, String moduleId, boolean forceStaging) {
    Bundle versions = declared(context);
    String staging = "dynamite.staging." + moduleId;
    // Uses containsKey, so a staged version declared as 0 still overrides the remote one.
    if (forceStaging && versions.containsKey(staging)) {
      return versions.getInt(staging, 0);
    }
    return versions.getInt("dynamite.remote." + moduleId, 0);
  }

  private static Bundle declared(Context context) {
    try {
      ApplicationInfo info = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      // An app with no meta-data reads as an empty bundle, so all versions are 0.
      return info.metaData != null ? info.metaData : Bundle.EMPTY;
    } catch (PackageManager.NameNotFoundException e) {
      // If the app's own package is not found, this reads the same as nothing declared.
      return Bundle.EMPTY;
    }
  }
}
