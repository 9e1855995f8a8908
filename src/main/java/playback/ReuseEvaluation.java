package playback;

/** Whether a decoder could be reused for a new format. */
public final class ReuseEvaluation {
    public final String decoderName;
    /**
     * False means the named decoder could not take the new format.
     */
    public final boolean reused;

    public ReuseEvaluation(String decoderName, boolean reused) {
        this.decoderName = decoderName;
        this.reused = reused;
    }
}
