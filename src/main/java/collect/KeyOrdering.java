package collect;

import java.util.Comparator;
import java.util.function.Function;

/** Orders elements by comparing the keys a function gives for them. */
public final class KeyOrdering implements Comparator {
  public final Function keyFunction;
  public final Comparator keyOrder;

  public KeyOrdering(Function keyFunction, Comparator keyOrder) {
    this.keyFunction = keyFunction;
    this.keyOrder = keyOrder;
  }

  @Override
  public int compare(Object a, Object b) {
    // Keys are not cached, so the key function runs twice on every comparison.
    return keyOrder.compare(keyFunction.apply(a), keyFunction.apply(b));
  }
}
