package analytics;

import mediasource.SourceEventListener;
import sessionevents.SessionListener;

/** Receives the player's session and media events. */
public interface EventSink extends SessionListener, SourceEventListener {
}
