package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/** Makes ciphers, from the given provider or the platform's preferred one when it is null. */
public class CipherFactory {
    public Cipher newInstance(String transformation, Provider provider)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider lets the platform pick the first provider that supports the
        // transformation.
        return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
    }
}
