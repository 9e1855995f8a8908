// Stands in for the measurement event logger: keeps user properties and logged events.
package m8;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class u6_2 {
    public final Map<String, Object> a = new HashMap<>();
    /** Logged events as {origin, name, params, time}. */
    public final List<Object[]> b = new ArrayList<>();

    public void E(long time, Object value, String origin, String name) {
        a.put(name, value);
    }

    public void B(String origin, String name, Bundle params, long time) {
        b.add(new Object[] {origin, name, new Bundle(params), time});
    }

    /** Ends a timed-out session: its id no longer applies. */
    public void z() {
        a.remove("_sid");
    }
}
