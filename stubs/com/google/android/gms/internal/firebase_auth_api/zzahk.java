// Stands in for Firebase Auth's reCAPTCHA config: zza() is its site key resource name.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzahk {
    private final String siteKeyName;

    public zzahk(String siteKeyName) {
        this.siteKeyName = siteKeyName;
    }

    public String zza() {
        return siteKeyName;
    }
}
