package authdata;

import auth.internal.TypedParcelCreator;

/** A credential of one value (field 1). */
public final class SimpleCredential {
    /**
     * Type 8 in the shared creator; one field, 1.
     */
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(8);
    public final String f1;

    public SimpleCredential(String f1) {
        this.f1 = f1;
    }
}
