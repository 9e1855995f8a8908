package common;

/** Rethrows a failure as it is, checked or not. */
public final class Failures {
    private Failures() {}

    public static void fail(Throwable cause) {
        // Binding T to RuntimeException lets a checked throwable escape without a throws clause.
        Failures.<RuntimeException>sneaky(cause);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable cause) throws T {
        throw (T) cause;
    }
}
