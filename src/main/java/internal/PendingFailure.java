package internal;

/** A failure kept to be rethrown later. */
public final class PendingFailure {
    /**
     * Stored as given, so the original stack trace survives until it is rethrown.
     */
    public final Throwable cause;

    public PendingFailure(Throwable cause) {
        this.cause = cause;
    }
}
