// Stand-in for the Firebase Auth Flutter plugin's user API (no Auth service: tokens come from the app reference).
package io.flutter.plugins.firebase.auth;

public final class FlutterFirebaseAuthUser {
    private FlutterFirebaseAuthUser() {}

    /** Gets the signed-in user's id token; forceRefresh has no service to refresh from here. */
    public static void p(GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp app, GeneratedAndroidFirebaseAuth.Result result, Boolean forceRefresh) {
        String token = app.idToken;
        if (token == null) {
            result.error(new IllegalStateException("No user is signed in to " + app.appName));
        } else {
            result.success(token);
        }
    }
}
