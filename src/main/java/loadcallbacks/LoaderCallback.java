package loadcallbacks;

/** Receives the outcome of a metadata load: the loaded data or the failure. */
public interface LoaderCallback {
    /**
     * result is the loaded data. A failure goes to onFailed instead.
     */
    void onLoaded(Object result);

    void onFailed(Throwable throwable);
}
