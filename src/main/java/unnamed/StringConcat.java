package unnamed;

/** String joining of the generated code. */
public final class StringConcat {
    private StringConcat() {}

    public static String concat(String a, String b) {
        return a + b;
    }
}
