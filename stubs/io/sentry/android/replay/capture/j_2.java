// Stand-in for Sentry's created replay segment: its replay event in a; a(segment, hub) sends it to the hub.
package io.sentry.android.replay.capture;

import java.util.Date;
import java.util.function.Consumer;

public class j_2 extends l_2 {
    /** The replay event of a segment, stamped with the segment's time. */
    public static final class Event {
        public final Date r0;

        public Event(Date timestamp) {
            r0 = timestamp;
        }
    }

    public final Event a;

    public j_2(Event event) {
        a = event;
    }

    public static void a(j_2 segment, Consumer<j_2> hub) {
        hub.accept(segment);
    }
}
