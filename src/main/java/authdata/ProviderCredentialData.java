/*
 * An immutable provider credential; the constructor takes fields in number order 1 to 7, with the
 * web credential object fourth, between text fields 3 and 5, and stores them unchecked. CREATOR is
 * the typed creator built with 14.
 */
package authdata;

import auth.internal.TypedParcelCreator;

/** A provider credential: text fields 1, 2, 3, 5, 6, 7 and the web credential of field 4. */
public final class ProviderCredentialData {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(14);
    public final String f1;
    public final String f2;
    public final String f3;
    public final com.google.android.gms.internal.firebase_auth_api.zzait f4;
    public final String f5;
    public final String f6;
    public final String f7;

    public ProviderCredentialData(String f1, String f2, String f3, com.google.android.gms.internal.firebase_auth_api.zzait f4, String f5, String f6, String f7) {
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
        this.f5 = f5;
        this.f6 = f6;
        this.f7 = f7;
    }
}
