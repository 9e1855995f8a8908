package sessionevents;

import mediasource.PeriodId;

/** The window and period a session listener is registered for. */
public final class ListenerTarget {
    public final int windowIndex;
    /**
     * Both fields are fixed at construction and never change.
     */
    public final PeriodId periodId;

    public ListenerTarget(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
