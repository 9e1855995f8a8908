// Stands in for the measurement service: its preferences, log and event logger.
package m8;

public final class v5_2 {
    public final j5_2 e = new j5_2();
    public final y4_2 f = new y4_2();
    public final u6_2 j0 = new u6_2();

    /** Whether collection is enabled. */
    public boolean c() {
        k(e);
        return e.p0.a();
    }

    public u6_2 s() {
        l(j0);
        return j0;
    }

    public static void k(j5_2 c) {
        n(c);
    }

    public static void m(y4_2 c) {
        n(c);
    }

    public static void l(u6_2 c) {
        n(c);
    }

    private static void n(Object c) {
        if (c == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
