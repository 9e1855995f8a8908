package validation;

public final class ArgChecks {
    private ArgChecks() {
    }

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) throw new IllegalArgumentException(String.valueOf(message));
    }
}
