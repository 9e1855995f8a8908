/*
 * Lazily starts one HandlerThread named MLHandler and keeps a handler on its looper. runOnWorker
 * posts work to that thread through MainThreadExecutor and returns a Task backed by a
 * TaskCompletionSource.
 */
package app.common;

import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.internal.mlkit_common.zza;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

import measurement.CallableTask;

public final class MlHandlerSingleton {
  public static final Object lock = new Object();
  public static MlHandlerSingleton instance;

  public final zza handler;

  public MlHandlerSingleton(Looper looper) {
    this.handler = new zza(looper);
  }

  /**
   * The lock ensures only the first caller creates and starts the thread; nothing here ever quits
   * it.
   */
  public static MlHandlerSingleton getInstance() {
    synchronized (lock) {
      if (instance == null) {
        HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
        handlerThread.start();
        instance = new MlHandlerSingleton(handlerThread.getLooper());
      }
      return instance;
    }
  }

  /**
   * The returned Task comes from the same source that is handed to CallableTask along with 3.
   */
  public static Task runOnWorker(Callable callable) {
    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
    MainThreadExecutor.INSTANCE.execute(
            new CallableTask(
                    callable,
                    taskCompletionSource,
                    3));
    return taskCompletionSource.getTask();
  }
}
