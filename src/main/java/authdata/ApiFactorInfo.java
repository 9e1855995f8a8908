package authdata;

import auth.internal.TypedParcelCreator;

/** An API factor: text fields 1 and 2, time (field 3) and its details (field 4). */
public final class ApiFactorInfo {
    /**
     * Type 9 in the shared creator.
     */
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(9);
    public final String f1;
    public final String f2;
    /**
     * Field 3 is a long time; its units are not fixed here.
     */
    public final long f3;
    public final com.google.android.gms.internal.firebase_auth_api.zzair f4;

    public ApiFactorInfo(String f1, String f2, long f3, com.google.android.gms.internal.firebase_auth_api.zzair f4) {
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
    }
}
