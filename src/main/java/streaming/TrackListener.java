package streaming;

/** Listens for a session's tracks and records the id of the last prepared one. */
public final class TrackListener {
    public final StreamSession session;
    /**
     * Id of the last prepared track; null until one is recorded.
     */
    public String trackId;

    public TrackListener(StreamSession session) {
        this.session = session;
    }
}
