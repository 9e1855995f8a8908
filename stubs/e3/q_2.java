// Stands in for the media loader's parser: turns a loaded stream into an object.
package e3;

import android.net.Uri;
import java.io.IOException;

public interface q_2 {
    Object g(Uri uri, i2.j_2 stream) throws IOException;
}
