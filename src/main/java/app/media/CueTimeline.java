/*
 * Declares lookups of active cues and event times along a timeline.
 */
package app.media;

import java.util.List;

public interface CueTimeline {
  List getCues(long currentTime);
  long getEventTime(int eventTimeIndex);
  int getEventTimeCount();
  int getNextCueIndex(long currentTime);
}
