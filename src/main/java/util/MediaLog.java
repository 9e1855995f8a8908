/*
 * Static wrappers that cannot be instantiated and pass warnings, and errors with throwables,
 * straight to android.util.Log.
 */
package util;

import android.util.Log;

/** Log entries of the media player. */
public final class MediaLog {
  private MediaLog() {}

  public static void warn(String tag, String message) {
    Log.w(tag, message);
  }

  public static void error(String tag, String message, Throwable throwable) {
    Log.e(tag, message, throwable);
  }
}
