/*
 * An immutable zoom ratio that is set at construction and read back through getRatio.
 */
package camera;

/** The camera's zoom state. */
public final class ZoomInfo {
    private final float ratio;

    public ZoomInfo(float ratio) {
        this.ratio = ratio;
    }

    public float getRatio() {
        return ratio;
    }
}
