package dynamite;

import android.content.Context;

/** The local and remote versions of a module; 0 means absent. */
public interface VersionSource {
  int getLocalVersion(Context context, String moduleId);

  /**
   * forceStaging asks for a staged remote version wherever one is declared.
   */
  int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
