// Stands in for Firebase Auth's API response type.
package com.google.android.gms.internal.firebase_auth_api;

public interface zzaij {}
