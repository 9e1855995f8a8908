/*
 * A single ScannerController holds the camera state. Its result handler and error callback turn
 * barcodes and error messages into event maps posted on ScanEventChannel. onMethodCall configures
 * the controller from the call arguments, starts or stops it, and answers on the
 * MethodChannel.Result. start is refused while a camera is bound, and stop clears that binding so
 * start can run again.
 */
package scanner;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Size;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import camera.CameraProvider;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import modes.ScanMode;

/**
 * The scanner plugin: method channel "request" (camera permission; answers whether granted), "start" (arguments speed,
 * timeout, returnImage, scanWindow, cameraResolution; answers textureId, width, height) and
 * "stop"; barcodes and errors go to Dart as events {name, data, ...} on ScanEventChannel.
 */
public final class ScannerPlugin implements MethodChannel.MethodCallHandler {
    private final FlutterEngine engine;
    private final ScannerController controller;

    private ScannerPlugin(FlutterEngine engine) {
        this.engine = engine;
        ScanEventChannel events = new ScanEventChannel(engine.getDartExecutor().getBinaryMessenger());
        // The error callback is a Kotlin Function1, so it must return Unit.
        controller = new ScannerController(engine.getRenderer(),
                (barcodes, image, width, height) -> events.postEvent(event("barcode", barcodes, image, width, height)),
                message -> {
                    events.postEvent(event("error", message, null, null, null));
                    return Unit.INSTANCE;
                });
    }

    public static void register(FlutterEngine engine) {
        BinaryMessenger messenger = engine.getDartExecutor().getBinaryMessenger();
        // Only the method channel is set up here; the event channel is created in the constructor.
        new MethodChannel(messenger, "dev.steenbakker.mobile_scanner/scanner/method").setMethodCallHandler(new ScannerPlugin(engine));
    }

    private static Map<String, Object> event(String name, Object data, byte[] image, Integer width, Integer height) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("data", data);
        // Only events with a width add image, width and height; error events pass null, so they
        // carry just name and data.
        if (width != null) {
            map.put("image", image);
            map.put("width", width);
            map.put("height", height);
        }
        return map;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "request": {
                Activity activity = engine.getActivity();
                // When permission is already granted, this answers true at once, without
                // registering a listener or asking again.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    result.success(true);
                    return;
                }
                ((FlutterFragmentActivity) activity).addRequestPermissionsResultListener(new CameraPermissionListener(
                        (CameraPermissionCallback) errorCode -> result.success(errorCode == null)));
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1926);
                return;
            }
            case "start": {
                // A bound camera means start already ran without a stop.
                if (controller.cameraProxy != null) {
                    result.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
                    return;
                }
                Number speed = call.argument("speed"), timeout = call.argument("timeout");
                List<Integer> res = call.argument("cameraResolution");
                // speed is an ordinal into ScanMode.values(). A missing speed, timeout or
                // resolution falls back to NO_DUPLICATES, 250 ms and 640x480, and returnImage
                // counts only when it is exactly true.
                controller.scanMode = speed == null ? ScanMode.NO_DUPLICATES : ScanMode.values()[speed.intValue()];
                controller.delayMillis = timeout == null ? 250 : timeout.intValue();
                controller.useCoroutine = Boolean.TRUE.equals(call.argument("returnImage"));
                controller.scanWindow = call.argument("scanWindow");
                Size size = res == null ? new Size(640, 480) : new Size(res.get(0), res.get(1));
                Map<String, Object> answer = new HashMap<>();
                // The width and height answered are the requested size, not a size read back from
                // the camera.
                answer.put("textureId", controller.start(CameraProvider.get(), size));
                answer.put("width", size.getWidth());
                answer.put("height", size.getHeight());
                result.success(answer);
                return;
            }
            case "stop":
                // This answers null even when nothing was started, since stop skips fields that
                // are already null.
                controller.stop();
                result.success(null);
                return;
            default:
                result.notImplemented();
        }
    }
}
