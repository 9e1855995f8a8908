package com.melnotro.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import androidx.startup.InitializationProvider;
import androidx.work.*;
import io.flutter.plugin.common.MethodCall;
import java.time.Duration;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.util.ReflectionHelpers;

/** The start: MainActivity under Robolectric, this class playing Dart (see README). */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    static MainActivity start() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.melnotro.customer.androidx-startup");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static List<Object> send(MainActivity a, String channel, String method, Object args) {
        List<Object> answers = new ArrayList<>();
        a.getFlutterEngine().getDartExecutor().dartSend(channel, new MethodCall(method, args), answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    static void awaitWork(MainActivity a) throws Exception {
        WorkQuery pending = WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING);
        for (int i = 0; i < 600 && !WorkManager.getInstance(a).getWorkInfos(pending).get().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(10);
        }
    }

    @Test
    public void run() throws Exception {
        MainActivity a = start();
        for (String p : System.getProperty("grant", "").split(",")) {
            if (!p.isBlank()) shadowOf(a.getApplication()).grantPermissions("android.permission." + p.trim());
        }
        for (String line : System.getProperty("calls", "").split(";")) {
            String[] c = line.trim().split(" ", 3);
            if (c.length < 2) continue;
            Map<String, Object> args = null;
            if (c.length > 2) {
                JSONObject json = new JSONObject(c[2]);
                args = new HashMap<>();
                for (String k : (Iterable<String>) json::keys) args.put(k, json.get(k) instanceof Integer ? json.getLong(k) : json.get(k));
            }
            PermissionsRequest before = shadowOf(a).getLastRequestedPermission();
            List<Object> answers = send(a, c[0], c[1], args);
            PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            if (asked != null && (before == null || asked.requestedPermissions != before.requestedPermissions)) { // the user answers
                int[] grants = new int[asked.requestedPermissions.length];
                for (int i = 0; i < grants.length; i++) grants[i] = a.checkSelfPermission(asked.requestedPermissions[i]);
                ReflectionHelpers.setField(a, "mHasCurrentPermissionsRequest", false); // as Activity's dispatch does
                a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, grants);
            }
            System.out.println(line.trim() + " -> " + (answers.isEmpty() ? "(no answer)" : answers.get(0)));
        }
        awaitWork(a);
        for (Notification n : shadowOf(a.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println(n.getChannelId() + ": " + n.extras.get("android.title") + " / " + n.extras.get("android.text"));
        }
    }
}
