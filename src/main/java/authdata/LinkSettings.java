/*
 * Immutable link settings, with fields named by field number; the constructor takes text fields 1
 * to 4, then the flag, in that order, without checks. CREATOR uses 15.
 */
package authdata;

import auth.internal.TypedParcelCreator;

/** Link settings: text fields 1 to 4 and the flag of field 5. */
public final class LinkSettings {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(15);
    public final String f1;
    public final String f2;
    public final String f3;
    public final String f4;
    public final boolean f5;

    public LinkSettings(String f1, String f2, String f3, String f4, boolean f5) {
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
        this.f5 = f5;
    }
}
