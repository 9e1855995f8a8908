package com.melnotro.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: launches MainActivity under Robolectric and plays the Dart side. Run with
 * mvn -B -q test -Dtest=Launcher -Dcalls='channel method {"json":"args"}; ...'
 * optional -Dgrant=CAMERA,ACCESS_FINE_LOCATION (permissions the user grants) and -Dlocation=lat,lng.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void run() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.melnotro.customer.androidx-startup");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String p : System.getProperty("grant", "").split(",")) {
            if (!p.isBlank()) shadowOf(activity.getApplication()).grantPermissions("android.permission." + p.trim());
        }
        String[] at = System.getProperty("location", "").split(",");
        if (at.length == 2) {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(Double.parseDouble(at[0]));
            l.setLongitude(Double.parseDouble(at[1]));
            l.setTime(System.currentTimeMillis());
            shadowOf(activity.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        }
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
        ShadowActivity shadow = shadowOf(activity);
        for (String line : System.getProperty("calls", "").split(";")) {
            String[] part = line.trim().split(" ", 3);
            if (part.length < 2) continue;
            Object args = part.length > 2 ? toMap(new JSONObject(part[2])) : null;
            ShadowActivity.PermissionsRequest before = shadow.getLastRequestedPermission();
            dart.dartSend(part[0], new MethodCall(part[1], args), r -> System.out.println(part[0] + " " + part[1] + " -> " + r));
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            if (asked != null && (before == null || asked.requestedPermissions != before.requestedPermissions)) { // the user answers the dialog
                ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false); // as Activity's result dispatch does
                int[] grants = new int[asked.requestedPermissions.length];
                for (int i = 0; i < grants.length; i++) grants[i] = activity.checkSelfPermission(asked.requestedPermissions[i]);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, grants);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        WorkManager work = WorkManager.getInstance(activity);
        for (int i = 0; i < 600 && !allDone(work.getWorkInfosByTag("notification_generic_worker_tag").get()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Thread.sleep(10);
        }
        for (Notification n : shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("notification [" + n.getChannelId() + "] " + n.extras.get(Notification.EXTRA_TITLE) + ": " + n.extras.get(Notification.EXTRA_TEXT));
        }
    }

    private static boolean allDone(List<WorkInfo> infos) {
        for (WorkInfo w : infos) if (!w.getState().isFinished()) return false;
        return true;
    }

    private static Map<String, Object> toMap(JSONObject json) throws Exception {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String k = it.next();
            Object v = json.get(k);
            map.put(k, v instanceof Integer ? Long.valueOf((Integer) v) : v);
        }
        return map;
    }
}
