/*
 * Immutable settings of an emailed action, with fields named by their field numbers. The
 * constructor takes all eleven in number order, so callers must pass the flags fifth and seventh
 * and the int ninth. Values are stored unchecked. CREATOR is the typed creator built with 12.
 */
package authdata;

import auth.internal.TypedParcelCreator;

/** Settings of an emailed action: fields 1 to 11 (5 and 7 flags, 9 a number). */
public final class ActionSettings {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(12);
    public final String f1;
    public final String f2;
    public final String f3;
    public final String f4;
    public final boolean f5;
    public final String f6;
    public final boolean f7;
    public final String f8;
    public final int f9;
    public final String f10;
    public final String f11;

    public ActionSettings(String f1, String f2, String f3, String f4, boolean f5, String f6, boolean f7, String f8, int f9, String f10, String f11) {
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
        this.f5 = f5;
        this.f6 = f6;
        this.f7 = f7;
        this.f8 = f8;
        this.f9 = f9;
        this.f10 = f10;
        this.f11 = f11;
    }
}
