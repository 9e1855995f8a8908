// Stands in for Firebase Auth's GenericIdpActivity, which opens its flow's web page; c is its settings.
package com.google.firebase.auth.internal;

public class GenericIdpActivity extends android.app.Activity {
    public static final auth.internal.ActivitySettings c = new auth.internal.ActivitySettings();
}
