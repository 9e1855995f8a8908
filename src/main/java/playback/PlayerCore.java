/*
 * Holds the player's timeline, current period index and video format, and answers PlayerApi's
 * queries from these fields.
 */
package playback;

import java.util.ArrayList;
import java.util.List;

import analytics.EventCollector;
import analytics.EventSink;
import playercommon.FormatInfo;
import playercommon.PlayerApi;

/** The player: its timeline, current period, video format and the collector of its events. */
public final class PlayerCore implements PlayerApi {
    public final EventSink eventCollector;
    public final List<Object> timeline = new ArrayList<>();
    public int periodIndex;
    public FormatInfo videoFormat;

    public PlayerCore(EventCollector eventCollector) {
        this.eventCollector = eventCollector;
        // The collector gets a back-reference to this player during construction, before callers
        // set the other fields.
        eventCollector.player = this;
    }

    @Override
    public List<?> currentTimeline() {
        return timeline;
    }

    @Override
    public int currentPeriodIndex() {
        return periodIndex;
    }
}
