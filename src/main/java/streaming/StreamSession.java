package streaming;

/** A streaming session that finishes preparing once all tracks of its period have transports. */
public final class StreamSession {
    public final StreamPeriod period;
    /** Receives the session's track events. */
    public Object callback;
    public boolean prepared;
    public boolean finishedPreparing;

    public StreamSession(StreamPeriod period) {
        this.period = period;
    }

    public void maybeFinishPrepare() {
        // Uses >= rather than ==, so extra entries still finish. finishedPreparing makes the flag
        // flip only once.
        if (prepared && !finishedPreparing && period.tracks.entries.size() >= period.trackCount) {
            finishedPreparing = true;
        }
    }
}
