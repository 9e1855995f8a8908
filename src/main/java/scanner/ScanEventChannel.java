/*
 * Streams scanner events to Flutter over the named event channel and registers itself as the
 * stream handler when constructed.
 */
package scanner;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.util.Map;

import runnables.EventRunnable;

public final class ScanEventChannel implements EventChannel.StreamHandler {
    /**
     * Set while a Flutter listener is attached; it is null before onListen and after onCancel.
     */
    public EventChannel.EventSink eventSink;

    public ScanEventChannel(BinaryMessenger binaryMessenger) {
        new EventChannel(binaryMessenger, "dev.steenbakker.mobile_scanner/scanner/event").setStreamHandler(this);
    }

    /**
     * Each event is posted to the main looper as an EventRunnable that carries this channel and
     * the map. It therefore runs on the main thread, whichever thread calls postEvent.
     */
    public final void postEvent(Map map) {
        new Handler(Looper.getMainLooper()).post(new EventRunnable(this, map, 26));
    }

    @Override
    public final void onCancel(Object arguments) {
        this.eventSink = null;
    }

    @Override
    public final void onListen(Object arguments, EventChannel.EventSink eventSink) {
        this.eventSink = eventSink;
    }
}
