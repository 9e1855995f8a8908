package util;

/** Binary searches over an ascending long[]. */
public final class MediaUtil {
  private MediaUtil() {}

  /** Index of the last element <= value, or -1 (0 when stayInBounds) if there is none. */
  public static int searchFloor(long[] array, long value, boolean stayInBounds) {
    // With [10, 20, 30] and 20 this gives 1; with 5 it gives -1, or 0 when stayInBounds is true.
    int index = firstAbove(array, value) - 1;
    return stayInBounds ? Math.max(0, index) : index;
  }

  /**
   * Index of the first element > value, or array.length (the last index when stayInBounds) if
   * there is none.
   */
  public static int searchCeil(long[] array, long value, boolean stayInBounds) {
    int index = firstAbove(array, value);
    // On an empty array this still gives -1 when stayInBounds is true.
    return stayInBounds ? Math.min(array.length - 1, index) : index;
  }

  private static int firstAbove(long[] array, long value) {
    int low = 0;
    int high = array.length;
    while (low < high) {
      // The unsigned shift keeps the midpoint non-negative even if low + high overflows.
      int mid = (low + high) >>> 1;
      // <= steps past equal values, so runs of duplicates end at the first larger element.
      if (array[mid] <= value) {
        low = mid + 1;
      } else {
        high = mid;
      }
    }
    return low;
  }
}
