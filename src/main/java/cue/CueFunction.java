package cue;

import android.os.Bundle;

import java.util.function.Function;

import app.media.TimedCues;

/**
 * One function per kind: 12 gives a TimedCues' start time, an unset one as 0 (the timeline's sort
 * key), 11 turns a cue, its text, into a Bundle holding it under "text".
 */
public final class CueFunction implements Function {
  public final int kind;

  public CueFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object input) {
    switch (kind) {
      case 11: {
        Bundle bundle = new Bundle();
        bundle.putCharSequence("text", (CharSequence) input);
        return bundle;
      }
      case 12: {
        long startTimeUs = ((TimedCues) input).startTimeUs;
        // This value marks an unset start, which becomes 0 so that it sorts as time zero.
        return startTimeUs == -9223372036854775807L ? 0L : startTimeUs;
      }
      default:
        // Any other kind fails here in apply, not at construction.
        throw new IllegalStateException("No function of kind " + kind);
    }
  }
}
