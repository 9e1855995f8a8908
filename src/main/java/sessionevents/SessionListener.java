package sessionevents;

import mediasource.PeriodId;

/** Receives errors of a playback session. */
public interface SessionListener {
    /**
     * windowIndex and periodId identify where the session's error belongs.
     */
    void onSessionError(int windowIndex, PeriodId periodId, Exception error);
}
