// Stands in for the measurement service's log: writers per level (error, warn and their service/internal forms).
package m8;

import android.util.Log;

public final class y4_2 {
    public final w4_2 X = new w4_2(Log.ERROR), Y = new w4_2(Log.ERROR), f = new w4_2(Log.ERROR);
    public final w4_2 g0 = new w4_2(Log.WARN), h0 = new w4_2(Log.WARN), Z = new w4_2(Log.WARN);
    public final w4_2 i0 = new w4_2(Log.INFO), j0 = new w4_2(Log.DEBUG), k0 = new w4_2(Log.VERBOSE);
}
