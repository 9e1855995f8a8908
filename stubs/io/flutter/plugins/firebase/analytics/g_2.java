// Stand-in for a shrunk type of the Firebase Analytics plugin, passed to MultimapFactory's constructor.
package io.flutter.plugins.firebase.analytics;

public class g_2 {
}
