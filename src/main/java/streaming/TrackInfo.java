package streaming;

/** One track of a stream: its index in the period and its transport once set up (or null). */
public final class TrackInfo {
    private final int index;
    /**
     * Null until the track's transport is set up.
     */
    private final TransportInfo transport;

    public TrackInfo(int index, TransportInfo transport) {
        this.index = index;
        this.transport = transport;
    }

    /**
     * The track's index in its period, the key StreamPeriod.Tracks uses.
     */
    public int index() {
        return index;
    }

    public TransportInfo transportInfo() {
        return transport;
    }
}
