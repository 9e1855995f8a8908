package auth.internal;

import authdata.ProviderCredentialData;

/** The outcome of a sign-in: the user, the additional user info and the credential used. */
public final class SignInResultImpl {
    public final AuthUser user;
    public final UserInfoDetails additionalInfo;
    /**
     * The same three parts as AuthOutcome, stored unchecked and unchanged.
     */
    public final ProviderCredentialData credential;

    public SignInResultImpl(AuthUser user, UserInfoDetails additionalInfo, ProviderCredentialData credential) {
        this.user = user;
        this.additionalInfo = additionalInfo;
        this.credential = credential;
    }
}
