/*
 * Immutable limits of the event store, with a DEFAULT set of them.
 */
package store;

/** Limits of the event store. */
public final class StoreConfig {
  /**
   * 10 × 1024 × 1024 = 10485760 bytes, 200 per batch, and 7 × 24 × 3600 × 1000 = 604800000 ms,
   * which is seven days.
   */
  public static final StoreConfig DEFAULT = new StoreConfig(10 * 1024 * 1024L, 200, 7 * 24 * 3600 * 1000L);

  public final long maxStorageBytes;
  public final int loadBatchSize;
  public final long eventCleanUpAgeMs;

  public StoreConfig(long maxStorageBytes, int loadBatchSize, long eventCleanUpAgeMs) {
    this.maxStorageBytes = maxStorageBytes;
    this.loadBatchSize = loadBatchSize;
    this.eventCleanUpAgeMs = eventCleanUpAgeMs;
  }
}
