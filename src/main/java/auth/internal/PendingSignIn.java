package auth.internal;

import authdata.ProviderCredentialData;

/** A sign-in in progress and the credential to hand back with its outcome (may be null). */
public final class PendingSignIn {
    /**
     * Returned with the outcome; null when the sign-in has none.
     */
    public final ProviderCredentialData credential;

    public PendingSignIn(ProviderCredentialData credential) {
        this.credential = credential;
    }
}
