/*
 * Holds a Google sign-in account together with a Status and exposes that Status through the Play
 * services Result interface.
 */
package auth.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class SignInResult implements Result {
    public final GoogleSignInAccount account;
    public final Status status;

    /**
     * Both arguments are stored as given, with no null checks.
     */
    public SignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    public @Override Status getStatus() {
        return status;
    }
}
