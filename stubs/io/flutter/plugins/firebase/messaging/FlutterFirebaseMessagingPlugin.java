// Stand-in for the Firebase Messaging Flutter plugin: keeps the topics subscribed to.
package io.flutter.plugins.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FlutterFirebaseMessagingPlugin {
    public final Set<String> topics = new CopyOnWriteArraySet<>();

    /** Subscribes to the arguments' "topic" and completes the task. */
    public static void p(FlutterFirebaseMessagingPlugin plugin, Map arguments, TaskCompletionSource task) {
        plugin.topics.add((String) arguments.get("topic"));
        task.setResult(null);
    }
}
