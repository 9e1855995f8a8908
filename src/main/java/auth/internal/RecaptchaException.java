/*
 * Checked exception holding just a message, raised when a reCAPTCHA site key cannot be obtained.
 */
package auth.internal;

public final class RecaptchaException extends Exception {
    public RecaptchaException(String message) {
        super(message);
    }
}
