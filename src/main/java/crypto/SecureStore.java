package crypto;

import java.security.GeneralSecurityException;

/** Answers a security object (such as a cipher) for a key. */
public interface SecureStore {
    /**
     * Callers cast the result; failures surface as GeneralSecurityException.
     */
    Object getSecureValue(String key) throws GeneralSecurityException;
}
