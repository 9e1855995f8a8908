// Stand-in for the Firebase Core Flutter plugin: describes apps to the Dart side.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

import appcore.AppHandle;

public class FlutterFirebaseCorePlugin {
    /** Completes the task with the app's name and options. */
    public static void g(FlutterFirebaseCorePlugin plugin, AppHandle app, TaskCompletionSource task) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", app.name);
        map.put("options", new HashMap<>(app.options));
        task.setResult(map);
    }
}
