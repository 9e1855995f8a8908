package analytics;

import android.os.SystemClock;

import mediasource.PeriodId;

/** When and for which window and period an event happened. */
public final class EventStamp {
    /**
     * Taken when the stamp is built. elapsedRealtime is monotonic and counts deep sleep.
     */
    public final long realtimeMs = SystemClock.elapsedRealtime();
    public final int windowIndex;
    public final PeriodId periodId;

    public EventStamp(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
