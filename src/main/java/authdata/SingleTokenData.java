/*
 * Immutable data of one token (field 1); its CREATOR uses 16.
 */
package authdata;

import auth.internal.TypedParcelCreator;

/** Data of one token (field 1). */
public final class SingleTokenData {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(16);
    public final String f1;

    public SingleTokenData(String f1) {
        this.f1 = f1;
    }
}
