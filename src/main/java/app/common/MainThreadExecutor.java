package app.common;

import java.util.concurrent.Executor;

/** Executor that posts to the handler of the "MLHandler" thread. */
public enum MainThreadExecutor implements Executor {
  INSTANCE;

  @Override
  public void execute(Runnable command) {
    // Despite the name, commands run on the MLHandler thread, not the main thread.
    MlHandlerSingleton.getInstance().handler.post(command);
  }
}
