package collect;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;

/** An immutable list: its elements are copied in once and never change. */
public final class FixedList extends BackedList {
  /**
   * Shared by every of() call, so all empty lists are one instance.
   */
  private static final FixedList EMPTY = new FixedList(new Object[0]);

  private FixedList(Object[] items) {
    super(items);
  }

  public static FixedList of() {
    return EMPTY;
  }

  public static FixedList of(Object e) {
    return new FixedList(new Object[] {e});
  }

  public static FixedList of(Object e1, Object e2) {
    return new FixedList(new Object[] {e1, e2});
  }

  public static FixedList copyOf(Collection elements) {
    // A FixedList is returned as it is; any other collection is copied through toArray.
    return elements instanceof FixedList ? (FixedList) elements : new FixedList(elements.toArray());
  }

  /** A copy sorted by the comparator; equal elements keep their order. */
  public static FixedList sortedCopyOf(Comparator comparator, Collection elements) {
    Object[] items = elements.toArray();
    // Sorting an object array is stable, which gives the order promise above.
    Arrays.sort(items, comparator);
    return new FixedList(items);
  }
}
