/*
 * Immutable pair of a crypto object and a request code, handed to the authentication success
 * callback.
 */
package app.auth;

public final class AuthenticationResult {
    public final com.google.firebase.messaging.v_2 cryptoObject;
    public final int requestCode;

    public AuthenticationResult(com.google.firebase.messaging.v_2 cryptoObject, int requestCode) {
        this.cryptoObject = cryptoObject;
        this.requestCode = requestCode;
    }
}
