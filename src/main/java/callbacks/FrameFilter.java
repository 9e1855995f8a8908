package callbacks;

/** Chooses which ID3 frames are decoded. */
public interface FrameFilter {
    /**
     * True decodes the frame; frame ids differ between ID3 major versions.
     */
    boolean keep(int majorVersion, String frameId);
}
