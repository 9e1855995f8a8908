/*
 * Runs one of three deferred actions chosen by kind: completing a future resolver through a
 * CompletionNotifier, configuring the app's notification delegate, or passing a flag and task
 * source to an analytics plugin helper. The four-argument constructor takes the kind explicitly,
 * while the three-argument one always builds kind 0.
 */
package app.support;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import futures.FutureResolver;

import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;

public final class NotificationSetupTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object source;

    public NotificationSetupTask(Object target, boolean flag, TaskCompletionSource source, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.source = source;
    }

    public NotificationSetupTask(CompletionNotifier target, FutureResolver source, boolean flag) {
        this.kind = 0;
        this.target = target;
        this.source = source;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((CompletionNotifier) target).complete((FutureResolver) source, flag);
                return;
            case 1:
                final Context context = (Context) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
                try {
                    // Only a caller with the app's own uid changes anything; any other caller gets
                    // an error log. A matching caller first records the initialized flag in
                    // preferences, then takes one delegate path when flag is set, and when it is
                    // not set acts only if the current delegate is com.google.android.gms.
                    if (Binder.getCallingUid() == context.getApplicationInfo().uid) {
                        SharedPreferences.Editor edit = io.sentry.j2_2.l0(context).edit();
                        edit.putBoolean("proxy_notification_initialized", true);
                        edit.apply();
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        if (flag) {
                            androidx.lifecycle.n0_2.o(notificationManager);
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            androidx.lifecycle.n0_2.y(notificationManager);
                        }
                    } else {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                    }
                    return;
                } finally {
                    taskCompletionSource.trySetResult(null);
                }
            default:
                FlutterFirebaseAnalyticsPlugin.m((FlutterFirebaseAnalyticsPlugin) target, flag, (TaskCompletionSource) source);
                return;
        }
    }
}
