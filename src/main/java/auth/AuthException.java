package auth;

import authdata.ProviderCredentialData;

/** A failed auth call; credential is the pending credential the caller may retry with. */
public class AuthException extends Exception {
    /**
     * Null unless set after construction; the constructor takes only the message.
     */
    public ProviderCredentialData credential;

    public AuthException(String message) {
        super(message);
    }
}
