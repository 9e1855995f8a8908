// Stand-in for Flutter's FlutterException: the error answer a channel hands back to the Dart side.
package io.flutter.plugin.common;

public class FlutterException extends RuntimeException {
    public final String code;
    public final Object details;

    public FlutterException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    @Override
    public String toString() {
        return "FlutterException(" + code + ", " + getMessage() + ", " + details + ")";
    }
}
