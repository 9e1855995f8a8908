/*
 * Wraps one camera image for analysis, together with the rotation needed to turn it upright. Width
 * and height come from the image as captured, not rotated, and close closes that image.
 */
package camera;

import android.media.Image;

/** A frame for analysis: the camera's media image and how far it must turn to be upright. */
public final class CameraFrame implements Frame {
    public static final class Info {
        private final int rotationDegrees;

        Info(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }

        public int getRotationDegrees() {
            return rotationDegrees;
        }
    }

    public final Info info;
    private final Image image;

    public CameraFrame(Image image, int rotationDegrees) {
        this.image = image;
        this.info = new Info(rotationDegrees);
    }

    public Image getMediaImage() {
        return image;
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    /**
     * Closes the wrapped Image; after this, the platform throws IllegalStateException on reading
     * its size, so getWidth and getHeight must be called before close.
     */
    @Override
    public void close() {
        image.close();
    }
}
