package streaming;

/** The transport negotiated for one track, e.g. "RTP/AVP;unicast;client_port=5000-5001". */
public final class TransportInfo {
    /**
     * The raw transport string, kept as given and not parsed.
     */
    public final String spec;

    public TransportInfo(String spec) {
        this.spec = spec;
    }
}
