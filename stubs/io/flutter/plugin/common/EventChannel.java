// Stand-in for Flutter's EventChannel: Dart sends MethodCall("listen"/"cancel"); each event goes to the
// channel's Dart listener through messenger.send (errors as FlutterException, end of stream as null).
package io.flutter.plugin.common;

public final class EventChannel {
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);
        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);
        void error(String errorCode, String errorMessage, Object errorDetails);
        void endOfStream();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = (MethodCall) message;
            if ("listen".equals(call.method)) {
                // Unlike Flutter, a second listen does not cancel the active stream, and a sink
                // keeps sending after a cancel, after endOfStream or after it has been replaced.
                handler.onListen(call.arguments, new EventSink() {
                    public void success(Object event) { messenger.send(name, event, null); }
                    public void error(String code, String msg, Object details) { messenger.send(name, new FlutterException(code, msg, details), null); }
                    public void endOfStream() { messenger.send(name, null, null); }
                });
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
            }
            reply.reply(null);
        });
    }
}
