package io.flutter.plugins.firebase.analytics;

/**
 * Stand-in for the Firebase Analytics Flutter plugin: its static helpers do with their
 * arguments the plain thing their callers imply and complete the task they are handed.
 */
public class FlutterFirebaseAnalyticsPlugin {
    /** The user id analytics events are attributed to (null: none). */
    public volatile String userId;

    /** Sets the user id and completes the task. */
    public static void l(FlutterFirebaseAnalyticsPlugin plugin, String id, com.google.android.gms.tasks.TaskCompletionSource task) {
        plugin.userId = id;
        task.setResult(null);
    }

    /** Whether analytics collection is enabled. */
    public volatile boolean collectionEnabled = true;

    /** Enables or disables analytics collection and completes the task. */
    public static void m(FlutterFirebaseAnalyticsPlugin plugin, boolean enabled, com.google.android.gms.tasks.TaskCompletionSource task) {
        plugin.collectionEnabled = enabled;
        task.setResult(null);
    }
}
