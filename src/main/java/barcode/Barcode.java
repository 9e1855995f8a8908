package barcode;

import android.graphics.Rect;

/** One barcode found in a frame: its text, format name and bounding box in upright image coordinates. */
public final class Barcode {
    public final String rawValue;
    public final String format;
    /**
     * Upright coordinates: the frame's rotation is already applied, so the box needs no further
     * turning.
     */
    public final Rect boundingBox;

    public Barcode(String rawValue, String format, Rect boundingBox) {
        this.rawValue = rawValue;
        this.format = format;
        this.boundingBox = boundingBox;
    }

    public String getRawValue() {
        return rawValue;
    }
}
