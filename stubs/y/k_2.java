// Stands in for CameraX's device quirks: the quirks found on this device, looked up by class.
package y;

import java.util.ArrayList;
import java.util.List;

public final class k_2 {
    /**
     * Empty unless filled; CameraX loads the quirks for the device.
     */
    public static final List<Object> b = new ArrayList<>();

    public static Object a(Class<?> type) {
        for (Object quirk : b) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
