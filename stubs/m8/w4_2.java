// Stands in for the measurement log's writer at one level: formats, prints and keeps each line.
package m8;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class w4_2 {
    final int p;
    public final List<String> e = new ArrayList<>();

    w4_2(int priority) {
        p = priority;
    }

    public void a(String m) {
        w(m);
    }

    public void b(Object x, String m) {
        w(m + ": " + x);
    }

    public void c(String m, Object x, Object y) {
        w(m + ": " + x + ", " + y);
    }

    public void d(String m, Object x, Object y, Object z) {
        w(m + ": " + x + ", " + y + ", " + z);
    }

    private void w(String line) {
        e.add(line);
        Log.println(p, "FA", line);
    }
}
