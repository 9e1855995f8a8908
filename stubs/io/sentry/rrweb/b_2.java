// Stand-in for Sentry's rrweb event: its timestamp in b (epoch millis).
package io.sentry.rrweb;

public class b_2 {
    public final long b;

    public b_2(long timestamp) {
        b = timestamp;
    }
}
