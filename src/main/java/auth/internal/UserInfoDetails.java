package auth.internal;

/** Additional user info: fields 1 and 2 (text) and the flag of field 3. */
public final class UserInfoDetails {
    /**
     * Type 1 in the shared creator; the f-numbers name parcel field ids.
     */
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(1);
    public final String f1;
    public final String f2;
    public final boolean f3;

    public UserInfoDetails(String f1, String f2, boolean f3) {
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
    }
}
