// Stand-in for the Firebase Remote Config Flutter plugin: one config client per app name.
package io.flutter.plugins.firebase.firebaseremoteconfig;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

import appcore.AppHandle;
import remoteconfig.ConfigClient;

public class FirebaseRemoteConfigPlugin {
    public final Map<String, ConfigClient> clients = new HashMap<>();

    /** Sets the client's defaults from the map and completes the task. */
    public static void c(Map defaults, ConfigClient client, TaskCompletionSource task) {
        client.defaults.putAll(defaults);
        task.setResult(null);
    }

    /** Completes the task with the app's plugin constants: a copy of its client's parameters. */
    public static void b(FirebaseRemoteConfigPlugin plugin, AppHandle app, TaskCompletionSource task) {
        ConfigClient client = plugin.clients.get(app.name);
        Map<String, Object> constants = new HashMap<>();
        constants.put("parameters", client == null ? new HashMap<>() : new HashMap<>(client.defaults));
        task.setResult(constants);
    }
}
