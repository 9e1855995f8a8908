package collect;

import java.util.AbstractList;

/** A read-only list over an array it owns. */
public class BackedList extends AbstractList {
  /**
   * Used as given, not copied, so whoever passes it must not change it later.
   */
  final Object[] items;

  protected BackedList(Object[] items) {
    this.items = items;
  }

  @Override
  public Object get(int index) {
    return items[index];
  }

  @Override
  public int size() {
    return items.length;
  }
}
