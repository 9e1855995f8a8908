package streaming;

/** Loads the tracks of the session that owns it. */
public final class TrackLoader {
    /**
     * The session loaded for, fixed at construction.
     */
    public final StreamSession owner;

    public TrackLoader(StreamSession owner) {
        this.owner = owner;
    }
}
