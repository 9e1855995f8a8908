package app.common;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds a reference queue and a synchronized set of registered references.
 */
public final class CleanupRegistry {
  /**
   * Phantom references registered here are queued on this queue once their referents are
   * collected.
   */
  public final ReferenceQueue referenceQueue = new ReferenceQueue();
  /**
   * Synchronized so references can be added and removed from several threads.
   */
  public final Set refs =
      Collections.synchronizedSet(new HashSet());
}
