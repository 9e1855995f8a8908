package executor;

import android.util.Log;

import java.util.concurrent.Executor;

/** Runs tasks on its delegate, logging a task's failure instead of letting it kill the thread. */
public final class SafeExecutor implements Executor {
  public final Executor delegate;

  public SafeExecutor(Executor delegate) {
    this.delegate = delegate;
  }

  @Override
  public void execute(Runnable task) {
    delegate.execute(() -> {
      try {
        task.run();
      } catch (Exception e) {
        Log.e("SafeExecutor", "Background execution failure.", e);
      }
    });
  }
}
