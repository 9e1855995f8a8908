package util;

import java.util.Objects;

/** Null, equality and rounding checks used by the scanner files. */
public final class Checks {
    private Checks() {
    }

    public static void requireNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void requireNotNullParam(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void requireNotNullValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static boolean isEqualTo(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Rounds half up; NaN can't be rounded and throws IllegalArgumentException. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) throw new IllegalArgumentException("Cannot round NaN value.");
        return Math.round(value);
    }
}
