package authdata;

import auth.internal.TypedParcelCreator;

/** An account credential: text fields 1, 2, 4 and 6 and the flag of field 5. */
public final class AccountCredential {
    /**
     * Type 6. The fields follow parcel ids, so there is no field 3 in this layout.
     */
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(6);
    public final String f1;
    public final String f2;
    public final String f4;
    public final String f6;
    public final boolean f5;

    public AccountCredential(String f1, String f2, String f4, String f6, boolean f5) {
        this.f1 = f1;
        this.f2 = f2;
        this.f4 = f4;
        this.f6 = f6;
        this.f5 = f5;
    }
}
