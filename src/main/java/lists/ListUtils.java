package lists;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** The elements of list without repeats, in first-seen order. */
    public static List distinct(List list) {
        return new ArrayList(new LinkedHashSet(list));
    }
}
