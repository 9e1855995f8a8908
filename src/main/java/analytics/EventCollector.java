/*
 * Turns player callbacks into numbered events (session errors as 1024, completed loads as 1001),
 * stamps each with the creation time, a window index and a period id, and hands it to every
 * registered listener in registration order. currentEventTime reads the attached player and the
 * queue tracker's current period, so player must be set before it is called.
 */
package analytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mediasource.LoadData;
import mediasource.PeriodId;
import playercommon.PlayerApi;

/** Stamps the player's events with their window and period and sends them to its listeners. */
public final class EventCollector implements EventSink {
    public static final int EVENT_LOAD_COMPLETED = 1001;
    public static final int EVENT_SESSION_ERROR = 1024;

    /** Receives each event with its id. */
    public interface Listener {
        void onEvent(EventStamp time, int eventId, Object data);
    }

    /**
     * A copy-on-write list, so listeners may be added or removed while sendEvent is looping; that
     * loop goes on over the list as it was when the loop began.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public final PeriodQueueTracker queueTracker = new PeriodQueueTracker();
    public PlayerApi player;

    /** Stamp for the player's current period. */
    public EventStamp currentEventTime() {
        // The index passed as the window index is the player's current period index, and the
        // period is whatever the tracker last stored as current, which may be null.
        return new EventStamp(player.currentPeriodIndex(), queueTracker.currentPeriod);
    }

    public void sendEvent(EventStamp time, int eventId, Object data) {
        for (Listener listener : listeners) {
            listener.onEvent(time, eventId, data);
        }
    }

    @Override
    public void onSessionError(int windowIndex, PeriodId periodId, Exception error) {
        sendEvent(new EventStamp(windowIndex, periodId), EVENT_SESSION_ERROR, error);
    }

    @Override
    public void onMediaEvent(int windowIndex, PeriodId periodId, LoadData loadData) {
        sendEvent(new EventStamp(windowIndex, periodId), EVENT_LOAD_COMPLETED, loadData);
    }
}
