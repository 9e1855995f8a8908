// Stands in for Firebase Auth's start-TOTP-enrollment response: session info, interval, code length, deadline, hash algorithm, shared secret.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzaip implements zzaij {
    private final String a, e, f;
    private final int b, c;
    private final long d;

    public zzaip(String sessionInfo, int codeInterval, int codeLength, long deadline, String hashAlgorithm, String sharedSecret) {
        a = sessionInfo;
        b = codeInterval;
        c = codeLength;
        d = deadline;
        e = hashAlgorithm;
        f = sharedSecret;
    }

    public String zza() { return a; }
    public int zzb() { return b; }
    public int zzc() { return c; }
    public long zzd() { return d; }
    public String zze() { return e; }
    public String zzf() { return f; }
}
