package streaming;

import android.util.SparseArray;

/** A stream's period: its track count and the transports set up so far, by track index. */
public final class StreamPeriod {
    /** Transports by track index. */
    public static final class Tracks {
        /**
         * A SparseArray keyed by track index; its size counts tracks that have transports.
         */
        public final SparseArray<TransportInfo> entries = new SparseArray<>();
    }

    /**
     * Preparing finishes once this many tracks have transports.
     */
    public final int trackCount;
    public final Tracks tracks = new Tracks();

    public StreamPeriod(int trackCount) {
        this.trackCount = trackCount;
    }
}
