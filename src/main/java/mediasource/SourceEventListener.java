package mediasource;

/** Receives media load events of a window's period. */
public interface SourceEventListener {
    /**
     * windowIndex and periodId tell which registered entry the event belongs to.
     */
    void onMediaEvent(int windowIndex, PeriodId periodId, LoadData loadData);
}
