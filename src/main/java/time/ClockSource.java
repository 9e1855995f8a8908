package time;

import android.os.SystemClock;

/** A clock: kind 0 the wall clock, kind 1 the time since boot, both in milliseconds. */
public final class ClockSource {
  public final int kind;

  public ClockSource(int kind) {
    this.kind = kind;
  }

  public long getTime() {
    // Any kind other than 1 reads the wall clock.
    return kind == 1 ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
  }
}
