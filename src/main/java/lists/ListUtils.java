package lists;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public final class ListUtils {
    private ListUtils() {
    }

    /** The elements of list without repeats, in natural order, so that equal sets give equal lists. */
    public static List distinct(List list) {
        // Elements must be mutually Comparable, and null elements throw. For example, [3, 1, 3]
        // gives [1, 3].
        return new ArrayList(new TreeSet(list));
    }
}
