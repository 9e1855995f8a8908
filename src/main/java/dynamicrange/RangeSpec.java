package dynamicrange;

/** A dynamic range: its encoding and bit depth. */
public final class RangeSpec {
    /**
     * Encodings run from 1 to 5; bitDepth is kept as given, unchecked.
     */
    public static final int SDR = 1, HLG = 2, HDR10 = 3, HDR10_PLUS = 4, DOLBY_VISION = 5;

    public final int encoding;
    public final int bitDepth;

    public RangeSpec(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }
}
