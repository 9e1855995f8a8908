package audio;

import android.os.Handler;

/** An audio renderer and the dispatcher that reports its events to a listener on a handler. */
public class AudioRenderer {
    /**
     * Fixed at construction; every event of this renderer goes through it.
     */
    public final EventDispatcher eventDispatcher;

    public AudioRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public interface Listener {
        void onAudioSinkError(Exception error);
    }

    /** a: the listener; b: the handler events are posted on, or null for none. */
    public static final class EventDispatcher {
        public final Listener a;
        public final Handler b;

        /**
         * The handler comes first as a parameter, but the fields store the listener in a and the
         * handler in b.
         */
        public EventDispatcher(Handler handler, Listener listener) {
            a = listener;
            b = handler;
        }
    }
}
