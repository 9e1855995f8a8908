// Stand-in for a shrunk notification helper: sets or clears the app's notification delegate.
package androidx.lifecycle;

import android.app.NotificationManager;

public final class n0_2 {
    private n0_2() {
    }

    /** Makes Play services the notification delegate. */
    public static void o(NotificationManager manager) {
        manager.setNotificationDelegate("com.google.android.gms");
    }

    /** Clears the notification delegate. */
    public static void y(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }
}
