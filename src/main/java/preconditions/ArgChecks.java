package preconditions;

import android.text.TextUtils;

/** Argument checks that fail fast. */
public final class ArgChecks {
    private ArgChecks() {}

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }
}
