// Stands in for the media parser exception: an IOException for malformed content.
package d2;

import java.io.IOException;

public final class p0_2 extends IOException {
    public p0_2(String message, Throwable cause) {
        super(message, cause);
    }

    public static p0_2 b(String message, Throwable cause) {
        return new p0_2(message, cause);
    }
}
