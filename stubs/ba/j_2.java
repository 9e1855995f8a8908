// Stands in for Firebase Auth's token refresher: retry delay, next deadline, its handler and refresh task.
package ba;

import android.os.Handler;

public final class j_2 {
    public static final s7.a_2 e = new s7.a_2("TokenRefresher");
    public volatile long a;
    public long b;
    public final Handler c;
    public final Runnable d;

    public j_2(Handler handler, Runnable refresh) {
        c = handler;
        d = refresh;
    }
}
