// Stand-in for Flutter's MethodChannel: the message is the MethodCall itself; success(v) replies v,
// error(..) replies a FlutterException, notImplemented() replies FlutterException("notImplemented").
package io.flutter.plugin.common;

public class MethodChannel {
    public interface MethodCallHandler { void onMethodCall(MethodCall call, Result result); }

    public interface Result {
        void success(Object result);
        void error(String errorCode, String errorMessage, Object errorDetails);
        void notImplemented();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onMethodCall((MethodCall) message, new Result() {
                    public void success(Object result) { reply.reply(result); }
                    public void error(String code, String msg, Object details) { reply.reply(new FlutterException(code, msg, details)); }
                    public void notImplemented() { reply.reply(new FlutterException("notImplemented", null, null)); }
                }));
    }
}
