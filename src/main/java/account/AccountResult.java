package account;

/** The result of an account look-up: the account found, if any. */
public final class AccountResult {
    /**
     * Null when the look-up found no account; the constructor does not check.
     */
    public final android.accounts.Account account;

    public AccountResult(android.accounts.Account account) {
        this.account = account;
    }
}
