package authdata;

import auth.internal.TypedParcelCreator;

/** A credential of one token (field 1). */
public final class TokenCredential {
    /**
     * Type 3 in the shared creator; one token field.
     */
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(3);
    public final String f1;

    public TokenCredential(String f1) {
        this.f1 = f1;
    }
}
