/*
 * An immutable copy of the server's answer to starting a TOTP enrollment: shared secret, hash
 * algorithm, code length and interval, deadline and session info, plus the auth instance it
 * belongs to. The constructor stores every value as given, with no range or null checks.
 */
package auth.internal;

import com.google.firebase.auth.FirebaseAuth;

/** The secret of a TOTP second-factor enrollment, as the server answered it. */
public final class TotpEnrollmentSecret {
    public final String sharedSecret;
    public final String hashAlgorithm;
    public final int codeLength;
    public final int codeInterval;
    public final long deadline;
    public final String sessionInfo;
    public final FirebaseAuth auth;

    public TotpEnrollmentSecret(String sharedSecret, String hashAlgorithm, int codeLength, int codeInterval,
            long deadline, String sessionInfo, FirebaseAuth auth) {
        this.sharedSecret = sharedSecret;
        this.hashAlgorithm = hashAlgorithm;
        this.codeLength = codeLength;
        this.codeInterval = codeInterval;
        this.deadline = deadline;
        this.sessionInfo = sessionInfo;
        this.auth = auth;
    }
}
