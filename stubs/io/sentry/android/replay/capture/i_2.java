// Stand-in for Sentry's buffer capture strategy: w holds the segments buffered until the buffer is sent.
package io.sentry.android.replay.capture;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class i_2 extends p_2 {
    public final List<Object> w = new ArrayList<>();

    public i_2(Consumer<j_2> hub) {
        super(hub);
    }
}
