/*
 * Holds cues together with their start time, duration and derived end time.
 */
package app.media;

import java.util.List;

import collect.FixedList;

public final class TimedCues {
  public final FixedList cues;
	public final long startTimeUs;
  public final long durationUs;
	public final long endTimeUs;
  
  public TimedCues(List cues, long startTimeUs, long durationUs) {
		super();
		this.cues = FixedList.copyOf(cues);
    this.startTimeUs = startTimeUs;
    this.durationUs = durationUs;
		long endTimeUs;
		// If either input is the sentinel, the end is the sentinel; otherwise start 1000 with
		// duration 500 gives 1500.
		if (startTimeUs == -9223372036854775807L || durationUs == -9223372036854775807L) {
			endTimeUs = -9223372036854775807L;
		} else {
			endTimeUs = startTimeUs + durationUs;
		}
		this.endTimeUs = endTimeUs;
	}
  
}
