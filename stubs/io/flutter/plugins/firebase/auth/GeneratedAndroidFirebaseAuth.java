// Stand-in for the Firebase Auth Flutter plugin's generated Pigeon types (app reference and result).
package io.flutter.plugins.firebase.auth;

public final class GeneratedAndroidFirebaseAuth {
    private GeneratedAndroidFirebaseAuth() {}

    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }

    /** An app by name, with the id token of its signed-in user (null: nobody signed in). */
    public static final class AuthPigeonFirebaseApp {
        public final String appName;
        public volatile String idToken;

        public AuthPigeonFirebaseApp(String appName) {
            this.appName = appName;
        }
    }
}
