/*
 * An immutable credential of two tokens, named by field number and passed in that order; its
 * CREATOR is built with 10's neighbour, 4.
 */
package authdata;

import auth.internal.TypedParcelCreator;

/** A credential of two tokens (fields 1 and 2). */
public final class TokenPairCredential {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(4);
    public final String f1;
    public final String f2;

    public TokenPairCredential(String f1, String f2) {
        this.f1 = f1;
        this.f2 = f2;
    }
}
