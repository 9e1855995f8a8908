package unnamed;

/** Small helpers of the generated code. */
public final class Support {
    private Support() {}

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** Evaluates a value only for its side effects; the value itself is discarded. */
    public static void consume(Object value) {}
}
