package iteration;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class Elements {
  private Elements() {}

  /** The only element; throws if there are none or more than one. */
  public static Object single(Iterable elements) {
    // At most two elements are read, so a long iterable is never walked in full.
    Iterator it = elements.iterator();
    if (!it.hasNext()) {
      throw new NoSuchElementException();
    }
    Object first = it.next();
    if (it.hasNext()) {
      throw new IllegalArgumentException("expected one element but was more");
    }
    return first;
  }
}
