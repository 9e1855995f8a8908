/*
 * An immutable credential of three text fields, named by field number and passed in that order;
 * its CREATOR is the typed creator built with 5.
 */
package authdata;

import auth.internal.TypedParcelCreator;

/** A provider credential of fields 1, 2 and 3. */
public final class ProviderTokenCredential {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(5);
    public final String f1;
    public final String f2;
    public final String f3;

    public ProviderTokenCredential(String f1, String f2, String f3) {
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
    }
}
