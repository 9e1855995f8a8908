package mediasource;

/** The window and period a media source listener is registered for. */
public final class ListenerEntry {
    public final int windowIndex;
    /**
     * Both values are stored as given.
     */
    public final PeriodId periodId;

    public ListenerEntry(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
