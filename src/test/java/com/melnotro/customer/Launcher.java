/*
 * Boots the app's main activity under Robolectric and replays method-channel calls given in system
 * properties. It prints each answer and then every posted notification. MainActivityTest reuses
 * start, send and awaitWork. send delivers a call through the engine's Dart executor and idles the
 * main looper so replies are collected before it returns. awaitWork lets queued WorkManager jobs
 * finish.
 */
package com.melnotro.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import androidx.startup.InitializationProvider;
import androidx.work.*;
import io.flutter.plugin.common.MethodCall;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.util.ReflectionHelpers;

/** The start (see README): MainActivity under Robolectric, this class playing Dart. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    static MainActivity start() {
        // The androidx startup provider runs before the activity is created, so its initializers
        // are in place when the activity starts.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.melnotro.customer.androidx-startup");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static List<Object> send(MainActivity a, String channel, String method, Object args) {
        List<Object> answers = new ArrayList<>();
        // Replies are appended to the list and may arrive only when the looper is idled on the
        // next line.
        a.getFlutterEngine().getDartExecutor().dartSend(channel, new MethodCall(method, args), answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    static void awaitWork(MainActivity a) throws Exception {
        WorkQuery pending = WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING);
        // Polls up to 600 times until no job is enqueued or running. Each round advances the main
        // looper's clock by 500 ms and sleeps 10 ms of real time so worker threads can progress.
        for (int i = 0; i < 600 && !WorkManager.getInstance(a).getWorkInfos(pending).get().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(10);
        }
    }

    @Test
    public void run() throws Exception {
        MainActivity a = start();
        // grant is a comma-separated list of permission suffixes granted to the application before
        // any call is sent.
        for (String p : System.getProperty("grant", "").split(",")) shadowOf(a.getApplication()).grantPermissions("android.permission." + p);
        // calls is a semicolon-separated list. Each entry is a channel, a method and optional
        // key=value words, all separated by spaces, and an entry with fewer than two words is
        // skipped.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] c = call.trim().split(" ");
            if (c.length < 2) continue;
            // A call with only channel and method is sent with null arguments.
            Map<String, Object> args = c.length > 2 ? new HashMap<>() : null;
            for (int i = 2; i < c.length; i++) { // key=value, whole numbers as Long
                String[] e = c[i].split("=", 2);
                args.put(e[0], e[1].matches("-?\\d+") ? (Object) Long.valueOf(e[1]) : e[1]);
            }
            List<Object> answers = send(a, c[0], c[1], args);
            PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
            if (r != null && c[1].startsWith("ask_")) { // the user answers (an earlier request's result is answered again, unseen)
                ReflectionHelpers.setField(a, "mHasCurrentPermissionsRequest", false); // as Activity's dispatch does
                // The grant result comes from the current permission state, so the grant property
                // decides what the user answers.
                a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[] {a.checkSelfPermission(r.requestedPermissions[0])});
            }
            System.out.println(call.trim() + " -> " + answers);
        }
        awaitWork(a);
        for (Notification n : shadowOf(a.getSystemService(NotificationManager.class)).getAllNotifications())
            System.out.println(n.getChannelId() + ": " + n.extras.get("android.title") + " / " + n.extras.get("android.text"));
    }
}
