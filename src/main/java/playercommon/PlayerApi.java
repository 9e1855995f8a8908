package playercommon;

import java.util.List;

/** The player's timeline (period uids in order) and the index of its current period. */
public interface PlayerApi {
    List<?> currentTimeline();

    /**
     * Index into currentTimeline() of the period now playing.
     */
    int currentPeriodIndex();
}
