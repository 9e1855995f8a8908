// Stands in for Firebase Auth's activity helper: zzb reports the failed web flow to the activity.
package com.google.android.gms.internal.firebase_auth_api;

import android.app.Activity;
import android.content.Intent;

public final class zzaem {
    public static final String EXTRA_ERROR = "com.google.firebase.auth.internal.EXTRA_ERROR";
    public static final String EXTRA_ID = "com.google.firebase.auth.internal.EXTRA_ID";

    private zzaem() {}

    public static void zzb(Activity activity, String identifier) {
        activity.setResult(Activity.RESULT_CANCELED, new Intent()
                .putExtra(EXTRA_ERROR, "Device cannot resolve intent for: android.intent.action.VIEW")
                .putExtra(EXTRA_ID, identifier));
        activity.finish();
    }
}
