package setup;

/** A setup step of the given kind; flags.FlagRegistry creates kind 5, which needs no work. */
public final class SetupTask {
    /**
     * Only the kind is kept; the task carries no other state.
     */
    public final int kind;

    public SetupTask(int kind) {
        this.kind = kind;
    }
}
