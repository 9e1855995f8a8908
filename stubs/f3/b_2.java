// Stands in for the shared frame clock: whether a frame time is set and its value, under one lock.
package f3;

public final class b_2 {
    public static final Object b = new Object();
    public static boolean c;
    public static long d;
}
