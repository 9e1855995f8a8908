// Stands in for Firebase Auth's entry point for one app.
package com.google.firebase.auth;

public class FirebaseAuth {
    public final String appName;

    public FirebaseAuth(String appName) {
        this.appName = appName;
    }
}
