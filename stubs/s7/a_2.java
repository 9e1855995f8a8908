// Stands in for Firebase's tagged logger.
package s7;

import android.util.Log;

public final class a_2 {
    final String a;

    public a_2(String tag) {
        a = tag;
    }

    public void e(String message) {
        Log.v(a, message);
    }
}
