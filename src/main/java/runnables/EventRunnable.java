package runnables;

import io.flutter.plugin.common.EventChannel;

import java.util.Map;

import scanner.ScanEventChannel;

/** Kind 26: hands an event map to the channel's sink, if Dart is listening. */
public final class EventRunnable implements Runnable {
    private final ScanEventChannel channel;
    private final Map event;

    /**
     * The kind argument is not stored; run only posts the event.
     */
    public EventRunnable(ScanEventChannel channel, Map event, int kind) {
        this.channel = channel;
        this.event = event;
    }

    @Override
    public void run() {
        // Read once into a local, so the null check and the call use the same sink.
        EventChannel.EventSink sink = channel.eventSink;
        if (sink != null) sink.success(event);
    }
}
