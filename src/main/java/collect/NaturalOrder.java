package collect;

import java.util.Comparator;

/** Orders Comparable values by their own compareTo. */
public final class NaturalOrder implements Comparator {
  public static final NaturalOrder INSTANCE = new NaturalOrder();

  private NaturalOrder() {}

  @Override
  public int compare(Object a, Object b) {
    // A non-Comparable a throws ClassCastException; a null a throws NullPointerException.
    return ((Comparable) a).compareTo(b);
  }
}
