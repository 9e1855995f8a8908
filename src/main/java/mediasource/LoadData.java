package mediasource;

/** What one load of media data fetched. */
public final class LoadData {
    public final String uri;
    /**
     * A long, so large loads don't overflow.
     */
    public final long bytesLoaded;

    public LoadData(String uri, long bytesLoaded) {
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
    }
}
