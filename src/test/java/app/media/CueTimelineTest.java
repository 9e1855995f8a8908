/*
 * Tests CuesWithTiming, which merges timed cue groups into a sorted list of event times, each
 * marking where the active cue list changes. Lookups by time, by event index and for the next
 * event are all checked against that list. Groups are built by the helpers below from a start, a
 * duration and the cues. Further tests cover an output buffer going back to its decoder's pool
 * when released, and the message that DecodeException fixes.
 */
package app.media;

import static org.junit.Assert.*;

import android.util.Log;
import collect.FixedList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import textdecoder.CueDecoder;

@RunWith(RobolectricTestRunner.class)
public class CueTimelineTest {
  /**
   * Equals Long.MIN_VALUE + 1. It is passed as a start or duration to mean "not set".
   */
  static final long UNSET = -9223372036854775807L;

  static CuesWithTiming timeline(TimedCues... groups) {
    // The groups keep the order they are passed in, so a test can pass them out of time order and
    // check the sorting.
    return new CuesWithTiming(FixedList.copyOf(Arrays.asList(groups)));
  }

  static TimedCues group(long start, long duration, Object... cues) {
    return new TimedCues(Arrays.asList(cues), start, duration);
  }

  @Test
  public void answersCuesAndEventsAtEachTime() {
    // The groups are given out of order. Their events are 0, 1000, 2000 and 3000, so there are
    // four, and index 2 is 2000.
    CuesWithTiming t = timeline(group(2000, 1000, "B"), group(0, 1000, "A"));
    assertEquals(4, t.getEventTimeCount());
    assertEquals(2000, t.getEventTime(2));
    assertEquals(List.of(), t.getCues(-1));
    assertEquals(List.of("A"), t.getCues(0));
    // A group's end time is exclusive: at 1000 A has ended, while at 2999 B is still showing.
    assertEquals(List.of(), t.getCues(1000));
    assertEquals(List.of("B"), t.getCues(2999));
    assertEquals(List.of(), t.getCues(9000));
    // The result is the index of the first event after the given time: -1 gives 0, 0 gives 1 and
    // 2000 gives 3. After the last event (3000) it is -1.
    assertEquals(0, t.getNextCueIndex(-1));
    assertEquals(1, t.getNextCueIndex(0));
    assertEquals(3, t.getNextCueIndex(2000));
    assertEquals(-1, t.getNextCueIndex(3000));
  }

  @Test
  public void singleGroupAndMergingRules() {
    // With both start and duration unset there is one event, at 0, and the cues never end.
    CuesWithTiming open = timeline(group(UNSET, UNSET, "A"));
    assertEquals(1, open.getEventTimeCount());
    assertEquals(0, open.getEventTime(0));
    assertEquals(List.of("A"), open.getCues(99999));
    assertEquals(-1, open.getNextCueIndex(0));
    // A finite group adds two events: its start (5) and its end (15).
    assertEquals(2, timeline(group(5, 10, "A")).getEventTimeCount());

    // B replaces the empty list ending A at its start, without a warning.
    CuesWithTiming joined = timeline(group(0, 1000, "A"), group(1000, UNSET, "B"));
    // Because B's duration is unset, B adds no end event, so only 0 and 1000 remain.
    assertEquals(2, joined.getEventTimeCount());
    assertEquals(List.of("B"), joined.getCues(1000));
    // U's unset start counts as 0, so N sorts before it.
    CuesWithTiming unset = timeline(group(UNSET, 1000, "U"), group(-500, 200, "N"));
    // N covers -500 to -300, and U covers 0 to 1000.
    assertEquals(List.of(-500L, -300L, 0L, 1000L),
        List.of(unset.getEventTime(0), unset.getEventTime(1), unset.getEventTime(2), unset.getEventTime(3)));
    assertEquals(List.of("U"), unset.getCues(0));
    assertEquals(List.of("U"), unset.getCues(999));
    // None of the timelines above may log a warning.
    assertTrue(ShadowLog.getLogsForTag("CuesWithTimingSubtitle").isEmpty());

    // B starts inside A, which logs a warning. B's cues replace A's, and once B ends at 1500 the
    // list is empty, because A does not come back.
    CuesWithTiming overlap = timeline(group(0, 2000, "A"), group(1000, 500, "B"));
    assertEquals(Log.WARN, ShadowLog.getLogsForTag("CuesWithTimingSubtitle").get(0).type);
    assertEquals(3, overlap.getEventTimeCount());
    assertEquals(List.of("B"), overlap.getCues(1200));
    assertEquals(List.of(), overlap.getCues(1600));
    // Only indices 0 to 2 exist, so index 3 is rejected with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> overlap.getEventTime(3));
  }

  @Test
  public void releasedBufferIsClearedPooledAndWakesDecoder() throws Exception {
    CueDecoder decoder = new CueDecoder(2);
    // The decoder starts with two pooled output buffers. Taking the top one lowers the count to 1,
    // and its slot becomes the one the release must refill.
    CueOutputBuffer buffer = decoder.availableOutputs[--decoder.availableOutputCount];
    buffer.timeUs = 7;
    buffer.timeline = timeline(group(0, UNSET, "A"));
    decoder.queuedInputs.add("input");
    // The waiter stays blocked on decoder.lock until the pool is back to two buffers, so it can
    // finish only if release notifies that lock.
    Thread waiter = new Thread(() -> {
      synchronized (decoder.lock) {
        try {
          while (decoder.availableOutputCount < 2) decoder.lock.wait();
        } catch (InterruptedException ignored) { }
      }
    });
    // The loop below waits until the thread is parked in wait(), so the release has to wake it and
    // cannot be seen before the wait begins.
    waiter.start();
    while (waiter.getState() != Thread.State.WAITING) Thread.sleep(1);
    buffer.release();
    waiter.join(5000);
    // A waiter still alive after the five-second join would mean release never notified the lock.
    assertFalse(waiter.isAlive());
    // The buffer goes back into slot 1 with its timeline cleared and its time reset to 0.
    assertSame(buffer, decoder.availableOutputs[1]);
    assertNull(buffer.timeline);
    assertEquals(0, buffer.timeUs);
  }

  @Test
  public void decodeExceptionWrapsCause() {
    Throwable cause = new Error();
    // The message is fixed regardless of the cause, and the cause is kept as given.
    DecodeException e = new DecodeException(cause);
    assertEquals("Unexpected decode error", e.getMessage());
    assertSame(cause, e.getCause());
  }
}
