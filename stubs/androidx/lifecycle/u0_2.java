// Stand-in for a shrunk androidx.lifecycle helper: formats a stored value (arrays element by element).
package androidx.lifecycle;

import java.util.Arrays;

public final class u0_2 {
    public static String v(Object value) {
        String s = Arrays.deepToString(new Object[] {value});
        return s.substring(1, s.length() - 1);
    }
}
