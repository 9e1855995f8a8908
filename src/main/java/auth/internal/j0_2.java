package auth.internal;

import java.util.Map;

/** Result of a token fetch: the access token, with its sign-in provider and claims when known. */
public final class j0_2 {
    public final String signInProvider;
    public final Map<String, Object> claims;
    /**
     * Provider and claims may be absent when unknown; token is the access token itself.
     */
    public final String token;

    public j0_2(String signInProvider, Map<String, Object> claims, String token) {
        this.signInProvider = signInProvider;
        this.claims = claims;
        this.token = token;
    }
}
