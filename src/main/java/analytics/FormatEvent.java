/*
 * An immutable record of one input format change: when and where it happened, the new format, the
 * reuse evaluation made for it and the track kind; nothing is checked for null.
 */
package analytics;

import playback.ReuseEvaluation;
import playercommon.FormatInfo;

/** An input format change; trackKind is 1 for audio, 0 for video. */
public final class FormatEvent {
    public final EventStamp time;
    public final FormatInfo format;
    public final ReuseEvaluation evaluation;
    public final int trackKind;

    public FormatEvent(EventStamp time, FormatInfo format, ReuseEvaluation evaluation, int trackKind) {
        this.time = time;
        this.format = format;
        this.evaluation = evaluation;
        this.trackKind = trackKind;
    }
}
