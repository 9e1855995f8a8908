// Stand-in for Flutter's BinaryMessenger: carries message objects (no codec) between the platform and Dart sides in-process.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    interface BinaryReply { void reply(Object reply); }

    interface BinaryMessageHandler { void onMessage(Object message, BinaryReply reply); }

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    void send(String channel, Object message, BinaryReply callback);
}
