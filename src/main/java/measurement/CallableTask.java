package measurement;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/** Runs a callable and completes the task with its result, or with the exception it threw. */
public final class CallableTask implements Runnable {
    public final Callable callable;
    public final TaskCompletionSource source;

    public CallableTask(Callable callable, TaskCompletionSource source, int kind) {
        this.callable = callable;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
