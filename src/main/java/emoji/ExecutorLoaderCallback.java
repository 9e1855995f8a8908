/*
 * Passes whichever outcome arrives on to the wrapped callback, then shuts the executor down. The
 * executor's threads then end once its queued work finishes.
 */
package emoji;

import java.util.concurrent.ThreadPoolExecutor;

import loadcallbacks.LoaderCallback;

/** Reports a load's outcome to the callback, then shuts down the executor the load ran on. */
public final class ExecutorLoaderCallback implements LoaderCallback {
    private final LoaderCallback callback;
    private final ThreadPoolExecutor executor;

    public ExecutorLoaderCallback(LoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object result) {
        // The shutdown sits in finally so it happens even when the wrapped callback throws; that
        // throw still propagates afterwards.
        try {
            callback.onLoaded(result);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
