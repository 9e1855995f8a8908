/*
 * Flattens a collection of TimedCues into one timeline of events, where each time in cueStartTimes
 * is paired with the cue list active from that time until the next event. Each entry adds a start
 * event with its cues and, when it has a duration, an end event with an empty list. Every lookup
 * method reads these two parallel arrays, bounded by the size of cues.
 */
package app.media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.core.util.Preconditions;
import collect.BackedList;
import collect.FixedList;
import collect.KeyOrdering;
import collect.NaturalOrder;
import iteration.Elements;
import util.MediaLog;
import util.MediaUtil;

public final class CuesWithTiming implements CueTimeline {
  
  public final FixedList cues;
  /**
   * Runs parallel to cues over its first cues.size() slots; with several entries, the remaining
   * slots stay Long.MAX_VALUE, which keeps the whole array sorted for the searches.
   */
  public final long[] cueStartTimes;
  
  public CuesWithTiming(BackedList cues) {
    int index = 0;
    // A single entry needs no sorting: start 1000 with duration 500 gives times {1000, 1500}
    // holding its cues and then an empty list. A start of -9223372036854775807L is read as 0, and
    // that value as the duration leaves only the start event.
    if (cues.size() == 1) {
      TimedCues onlyTimedCues = (TimedCues) Elements.single(cues);
      long startTimeUs = onlyTimedCues.startTimeUs;
      if (startTimeUs == -9223372036854775807L) {
        startTimeUs = 0L;
      }
      long durationUs = onlyTimedCues.durationUs;
      FixedList onlyCues = onlyTimedCues.cues;
      if (durationUs == -9223372036854775807L) {
        this.cues = FixedList.of(onlyCues);
        this.cueStartTimes = new long[] {startTimeUs};
      } else {
        this.cues = FixedList.of(onlyCues, FixedList.of());
        this.cueStartTimes = new long[] {startTimeUs, startTimeUs + durationUs};
      }
      return;
    }
    this.cueStartTimes = new long[cues.size() * 2];
    Arrays.fill(this.cueStartTimes, Long.MAX_VALUE);
    ArrayList cueLists = new ArrayList();
    BackedList sortedCues = FixedList.sortedCopyOf(cueComparator, cues);
    int eventCount = 0;
    for (; index < sortedCues.size(); index++) {
      TimedCues timedCues = (TimedCues) sortedCues.get(index);
      long startTimeUs = timedCues.startTimeUs;
      if (startTimeUs == -9223372036854775807L) {
        startTimeUs = 0L;
      }
      long durationUs = timedCues.durationUs;
      long endTimeUs = startTimeUs + durationUs;
      FixedList currentCues = timedCues.cues;
      placed: {
        if (eventCount != 0) {
          int last = eventCount - 1;
          long lastTimeUs = this.cueStartTimes[last];
          // For example, A at 0 for 1000 followed by B at 500 for 1000 turns times {0, 1000} into
          // {0, 500, 1500}; if B starts exactly at 1000 instead, it reuses the empty slot and
          // gives {0, 1000, 2000}.
          if (lastTimeUs >= startTimeUs) {
            // An empty list at the same time is replaced; any other overlap is truncated.
            if (lastTimeUs == startTimeUs && ((FixedList) cueLists.get(last)).isEmpty()) {
              cueLists.set(last, currentCues);
              break placed;
            }
            MediaLog.warn("CuesWithTimingSubtitle", "Truncating unsupported overlapping cues.");
            this.cueStartTimes[last] = startTimeUs;
            cueLists.set(last, currentCues);
            break placed;
          }
        }
        this.cueStartTimes[eventCount] = startTimeUs;
        cueLists.add(currentCues);
        eventCount++;
      }
      if (durationUs != -9223372036854775807L) {
        this.cueStartTimes[eventCount] = endTimeUs;
        cueLists.add(FixedList.of());
        eventCount++;
      }
    }
    this.cues = FixedList.copyOf(cueLists);
  }
  
  @Override
  public final List getCues(long timeUs) {
		int indexOfCurrentCues = MediaUtil.searchFloor(this.cueStartTimes, timeUs, false);
		if (indexOfCurrentCues == -1) {
			return FixedList.of();
		} else {
			return (FixedList) this.cues.get(indexOfCurrentCues);
		}
	}
  
  @Override
  public final long getEventTime(int eventTimeIndex) {
		// Rejects indexes that point into the Long.MAX_VALUE padding; a negative index passes this
		// check and then fails on the array access.
		Preconditions.checkArgument(eventTimeIndex < this.cues.size());
		return this.cueStartTimes[eventTimeIndex];
	}
  
  @Override
  public final int getEventTimeCount() {
		return this.cues.size();
	}

  public static final KeyOrdering cueComparator;
	
	@Override
  public final int getNextCueIndex(long timeUs) {
    int cueTimeIndex = MediaUtil.searchCeil(this.cueStartTimes, timeUs, false);
    // Indexes at or past cues.size() fall in the padding, so they are reported as -1.
    if (cueTimeIndex >= this.cues.size()) {
      return -1;
    } else {
      return cueTimeIndex;
    }
  }

  static {
    cueComparator = new KeyOrdering(new cue.CueFunction(12), NaturalOrder.INSTANCE);
  }

}
