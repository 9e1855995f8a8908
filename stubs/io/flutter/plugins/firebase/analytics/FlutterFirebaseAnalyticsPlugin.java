package io.flutter.plugins.firebase.analytics;

/**
 * Stand-in for the Firebase Analytics Flutter plugin: its static helpers do with their
 * arguments the plain thing their callers imply and complete the task they are handed.
 */
public class FlutterFirebaseAnalyticsPlugin {
}
