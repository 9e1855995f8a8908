package analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import immutable.ItemList;
import mediasource.PeriodId;
import playercommon.PlayerApi;

/** Tracks the player's queue of media periods and which of them are playing, reading and current. */
public final class PeriodQueueTracker {
    public ItemList queue = new ItemList(Collections.emptyList());
    public PeriodId playingPeriod;
    public PeriodId readingPeriod;
    public PeriodId currentPeriod;
    /** The tracked periods found in the last timeline, by period uid. */
    public final Map<Object, PeriodId> periodState = new HashMap<>();

    /**
     * The queued period at the player's current period; else the playing period if the queue is
     * empty and it matches; else the period last seen in the timeline with that uid.
     */
    public static PeriodId resolveCurrentPeriod(PlayerApi player, ItemList queue, PeriodId playing, Map<Object, PeriodId> known) {
        List<?> timeline = player.currentTimeline();
        int index = player.currentPeriodIndex();
        // An out-of-range index, including -1, gives null rather than an
        // IndexOutOfBoundsException.
        Object uid = index >= 0 && index < timeline.size() ? timeline.get(index) : null;
        if (uid == null) {
            return null;
        }
        // Queue entries win over the playing period. The queue must hold only PeriodId, or the
        // cast throws.
        for (Object id : queue) {
            if (uid.equals(((PeriodId) id).uid)) {
                return (PeriodId) id;
            }
        }
        // The playing period counts only while the queue is empty.
        if (queue.isEmpty() && playing != null && uid.equals(playing.uid)) {
            return playing;
        }
        // Null when no tracked period had this uid at the last refresh.
        return known.get(uid);
    }

    /** Keeps only the tracked periods that the timeline holds. */
    public void refresh(List<?> timeline) {
        // Cleared first, so periods missing from the new timeline are dropped.
        periodState.clear();
        for (Object id : queue) {
            keep((PeriodId) id, timeline);
        }
        keep(playingPeriod, timeline);
        keep(readingPeriod, timeline);
        keep(currentPeriod, timeline);
    }

    private void keep(PeriodId id, List<?> timeline) {
        // A later put with the same uid replaces an earlier one, so the current period wins over
        // the queue entries.
        if (id != null && timeline.contains(id.uid)) {
            periodState.put(id.uid, id);
        }
    }
}
