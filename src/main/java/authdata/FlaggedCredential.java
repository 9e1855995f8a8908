package authdata;

import auth.internal.TypedParcelCreator;

/** A credential of text fields 2 and 3 and the flags of fields 4 and 5. */
public final class FlaggedCredential {
    /**
     * Type 11. Field ids start at 2; there is no field 1 in this layout.
     */
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(11);
    public final String f2;
    public final String f3;
    public final boolean f4;
    public final boolean f5;

    public FlaggedCredential(String f2, String f3, boolean f4, boolean f5) {
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
        this.f5 = f5;
    }
}
