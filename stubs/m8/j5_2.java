// Stands in for the measurement service's stored preferences: session flags, times, id and referrer.
package m8;

public final class j5_2 {
    /** i0 a session start is pending, p0 collection is enabled. */
    public final P<Boolean> i0 = new P<>(false), p0 = new P<>(true);
    /** m0 last touch time (ms), n0 session id. */
    public final P<Long> m0 = new P<>(0L), n0 = new P<>(0L);
    /** s0 the stored first-open referrer. */
    public final P<String> s0 = new P<>(null);
    public long t = 1800000L;

    /** Whether a new session is due at this time: the last touch is older than the session timeout. */
    public boolean H(long now) {
        return now - m0.a() > t;
    }

    public static final class P<T> {
        T v;

        P(T initial) {
            v = initial;
        }

        public T a() {
            return v;
        }

        public String g() {
            return (String) v;
        }

        public void b(T value) {
            v = value;
        }
    }
}
