package authdata;

import auth.internal.TypedParcelCreator;

/** An enrolled factor: enrollment time (field 3) and text fields 1, 2 and 4. */
public final class EnrolledFactorInfo {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(7);
    public final long f3;
    public final String f1;
    public final String f2;
    public final String f4;

    /**
     * The long comes first although it is field 3; the text fields follow in order.
     */
    public EnrolledFactorInfo(long f3, String f1, String f2, String f4) {
        this.f3 = f3;
        this.f1 = f1;
        this.f2 = f2;
        this.f4 = f4;
    }
}
