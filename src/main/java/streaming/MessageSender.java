package streaming;

import java.io.OutputStream;

/** Writes messages to a channel's output stream. */
public final class MessageSender {
    /** The channel the sender writes for: whether it is closed and who hears of its failures. */
    public static final class Channel {
        /**
         * Volatile, so a close on another thread is seen by the writer.
         */
        public volatile boolean closed;
        public final Object listener;

        public Channel(Object listener) {
            this.listener = listener;
        }
    }

    /**
     * The stream every message of this sender is written to.
     */
    public final OutputStream output;
    public final Channel channel;

    public MessageSender(OutputStream output, Channel channel) {
        this.output = output;
        this.channel = channel;
    }
}
