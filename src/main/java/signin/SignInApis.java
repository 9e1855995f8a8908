package signin;

/** Names of the sign-in APIs. */
public final class SignInApis {
    private SignInApis() {}

    public static final String API = "Auth.GOOGLE_SIGN_IN_API";
}
