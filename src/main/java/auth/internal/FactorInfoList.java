package auth.internal;

/** The enrolled second factors: phone-style entries (field 1) and API entries (field 2). */
public final class FactorInfoList {
    /**
     * Type 0 in the shared creator; f1 and f2 are named by parcel field id.
     */
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(0);
    public final java.util.List<authdata.EnrolledFactorInfo> f1;
    public final java.util.List<authdata.ApiFactorInfo> f2;

    public FactorInfoList(java.util.List<authdata.EnrolledFactorInfo> f1, java.util.List<authdata.ApiFactorInfo> f2) {
        this.f1 = f1;
        this.f2 = f2;
    }
}
