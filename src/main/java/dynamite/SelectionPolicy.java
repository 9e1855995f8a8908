package dynamite;

import android.content.Context;

/** Chooses between a module's local and remote versions. */
public interface SelectionPolicy {
  /**
   * Decides from the versions given, where 0 means that side is absent.
   */
  selection.ModuleChoice selectModule(Context context, String moduleId, VersionSource versions);
}
