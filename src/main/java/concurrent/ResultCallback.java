package concurrent;

/** Hears how an asynchronous open ended. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    /**
     * Receives the failure of the open; onSuccess receives its result.
     */
    void onOpenSessionFailed(Throwable throwable);
}
