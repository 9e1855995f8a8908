package app.common;

import java.util.concurrent.Executor;

/**
 * Pairs an executor with the task to run on it.
 */
public final class ExecutorTask {
  /**
   * Holds the task and the executor it should run on, kept together as a pair.
   */
  public final Executor executor;
  public final Runnable task;

  public ExecutorTask(Executor executor, Runnable task) {
    this.executor = executor;
    this.task = task;
  }
}
