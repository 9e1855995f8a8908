package playback;

import analytics.EventSink;

/** The player's media sources, reporting their events to one sink. */
public final class SourceList {
    /**
     * Events of every source go to this one sink.
     */
    public final EventSink eventSink;

    public SourceList(EventSink eventSink) {
        this.eventSink = eventSink;
    }
}
