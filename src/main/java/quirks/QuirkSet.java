package quirks;

import java.util.ArrayList;
import java.util.List;

/** The quirks that apply on this device. */
public final class QuirkSet {
    private final List<Object> quirks;

    public QuirkSet(List<?> quirks) {
        // Copied, so later changes to the caller's list do not change this set.
        this.quirks = new ArrayList<>(quirks);
    }

    /** The first quirk of the given type, or null. */
    public <T> T get(Class<T> type) {
        // Searched in list order, so the earliest matching quirk wins.
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
