// Stand-in for Sentry's base capture strategy: t is the hub its segments are sent to (Sentry's service can't run here).
package io.sentry.android.replay.capture;

import java.util.function.Consumer;

public class p_2 {
    public final Consumer<j_2> t;

    public p_2(Consumer<j_2> hub) {
        t = hub;
    }
}
