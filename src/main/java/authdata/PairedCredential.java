/*
 * An immutable two-value credential whose fields are named by field number; its CREATOR is the
 * typed creator built with 10.
 */
package authdata;

import auth.internal.TypedParcelCreator;

/** A credential of two values (fields 1 and 2). */
public final class PairedCredential {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(10);
    public final String f1;
    public final String f2;

    public PairedCredential(String f1, String f2) {
        this.f1 = f1;
        this.f2 = f2;
    }
}
