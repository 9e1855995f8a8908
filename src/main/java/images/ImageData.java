/*
 * Carries one detector input: either a bitmap, whose size comes from the bitmap itself with
 * rotation 0, or a media image with a size and rotation given by the caller. The field for the
 * other kind of input is null.
 */
package images;

import android.graphics.Bitmap;
import android.media.Image;

/** A detector input: an upright bitmap, or a YUV_420_888 media image with its rotation. */
public final class ImageData {
    public final Bitmap bitmap;
    public final Image image;
    public final int width;
    public final int height;
    public final int rotationDegrees;

    public ImageData(Bitmap bitmap) {
        this(bitmap, null, bitmap.getWidth(), bitmap.getHeight(), 0);
    }

    public ImageData(Image image, int width, int height, int rotationDegrees) {
        this(null, image, width, height, rotationDegrees);
    }

    private ImageData(Bitmap bitmap, Image image, int width, int height, int rotationDegrees) {
        this.bitmap = bitmap;
        this.image = image;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    /**
     * This static check is for callers; the constructors do not validate the rotation themselves.
     */
    public static void validateRotation(int degrees) {
        if (degrees != 0 && degrees != 90 && degrees != 180 && degrees != 270) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
    }
}
