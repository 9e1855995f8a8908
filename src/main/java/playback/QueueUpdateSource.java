package playback;

import analytics.EventSink;

/** Reports queue updates to the analytics collector. */
public final class QueueUpdateSource {
    /**
     * Queue updates are reported here.
     */
    public final EventSink analyticsCollector;

    public QueueUpdateSource(EventSink analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
