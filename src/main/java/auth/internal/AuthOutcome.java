/*
 * An immutable holder of one auth call's outcome; none of the three parts is checked for null. Its
 * CREATOR is the shared typed creator built with 2; each holder's creator here uses a different
 * number.
 */
package auth.internal;

/** The outcome of an auth call: user (1), additional info (2), credential (3). */
public final class AuthOutcome {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(2);
    public final AuthUser user;
    public final UserInfoDetails additionalInfo;
    public final authdata.ProviderCredentialData credential;

    public AuthOutcome(AuthUser user, UserInfoDetails additionalInfo, authdata.ProviderCredentialData credential) {
        this.user = user;
        this.additionalInfo = additionalInfo;
        this.credential = credential;
    }
}
