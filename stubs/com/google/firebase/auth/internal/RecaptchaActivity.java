// Stands in for Firebase Auth's RecaptchaActivity, which opens its flow's web page; c is its settings.
package com.google.firebase.auth.internal;

public class RecaptchaActivity extends android.app.Activity {
    public static final auth.internal.ActivitySettings c = new auth.internal.ActivitySettings();
}
