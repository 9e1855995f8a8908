/*
 * A phantom reference to a CleanupRegistry, enqueued on the given queue once the registry becomes
 * phantom reachable, that carries a set and a cleanup Runnable for the code polling that queue.
 */
package app.common;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * A {@link PhantomReference} with an associated cleanup action.
 */
public final class CleanupReference extends PhantomReference {
  public final Runnable cleanupAction;
  public final Set registry;

  public CleanupReference(CleanupRegistry referent, ReferenceQueue referenceQueue, Set registry, cleanup.CleanupAction cleanupAction) {
    super(referent, referenceQueue);
    this.registry = registry;
    this.cleanupAction = cleanupAction;
  }
}
