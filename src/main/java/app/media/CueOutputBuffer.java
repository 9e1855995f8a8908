package app.media;

/** An output slot of a cue decoder: the decoded timeline and the time it was decoded for. */
public abstract class CueOutputBuffer {
  public CueTimeline timeline;
  public long timeUs;

  /** Empties the slot for reuse. */
  public void clear() {
    // Resets both fields so a reused slot carries no stale timeline or time.
    timeline = null;
    timeUs = 0;
  }

  /** Hands the slot back to its owner. */
  public abstract void release();
}
