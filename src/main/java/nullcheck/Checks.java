package nullcheck;

/** Null checks of named values. */
public final class Checks {
    private Checks() {}

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
