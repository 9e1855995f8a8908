/*
 * Runs a small action picked by kind: kinds 0 to 2 do nothing, kind 3 reads a static field of the
 * scheduler broadcast receiver, and any other kind calls SentryNdk.a.
 */
package app.support;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import io.sentry.android.ndk.SentryNdk;

public final class SchedulerTask implements Runnable {
    public final int kind;

    public SchedulerTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                // These kinds have no work to do.
                break;
            case 3:
                // Only touches the receiver's static field.
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            default:
                // Every kind above 3, and any negative kind, reaches this call.
                SentryNdk.a();
        }
    }
}
