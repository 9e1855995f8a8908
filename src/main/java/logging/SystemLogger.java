/*
 * One shared instance forwards debug messages to android.util.Log under the caller's tag.
 */
package logging;

import android.util.Log;

/** Writes to the platform log. */
public final class SystemLogger {
  public static final SystemLogger INSTANCE = new SystemLogger();

  private SystemLogger() {}

  public void debug(String tag, String message) {
    Log.d(tag, message);
  }
}
