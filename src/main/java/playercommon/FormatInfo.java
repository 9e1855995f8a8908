package playercommon;

/** A media format, by its sample MIME type. */
public final class FormatInfo {
    /**
     * The MIME type as given; the constructor accepts null without checking.
     */
    public final String sampleMimeType;

    public FormatInfo(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
