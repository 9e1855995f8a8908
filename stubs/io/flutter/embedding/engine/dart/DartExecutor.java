// Stand-in for Flutter's DartExecutor: the in-process messenger between platform handlers and the
// Dart side (played by the launcher/tests through dartSend and setDartListener).
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartListeners = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) handlers.remove(channel); else handlers.put(channel, handler);
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        deliver(dartListeners.get(channel), message, callback);
    }

    public void dartSend(String channel, Object message, BinaryReply reply) {
        deliver(handlers.get(channel), message, reply);
    }

    public void setDartListener(String channel, BinaryMessageHandler listener) {
        if (listener == null) dartListeners.remove(channel); else dartListeners.put(channel, listener);
    }

    private static void deliver(BinaryMessageHandler to, Object message, BinaryReply reply) {
        BinaryReply r = reply != null ? reply : x -> { };
        // Delivery and the reply both run synchronously on the caller's thread before send
        // returns, whereas Flutter passes messages through the engine asynchronously.
        if (to == null) r.reply(null); else to.onMessage(message, r);
    }
}
