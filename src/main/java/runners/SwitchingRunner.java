package runners;

/** Chooses between a primary and a fallback action by a flag read when the action runs. */
public final class SwitchingRunner {
    /**
     * Volatile, so a change made on another thread is seen at the next run.
     */
    public volatile boolean enabled;
}
