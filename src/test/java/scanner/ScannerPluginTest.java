/*
 * Runs the registered scanner plugin inside a Flutter engine that has no Dart side. It feeds
 * synthetic camera frames and captures what the plugin emits on its event channel. start
 * subscribes to the event channel and starts the scanner. Frames then delivered through
 * CameraProvider are decoded and reported once the main looper idles. qrY renders a QR code as the
 * luminance plane used for frame data.
 */
package scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import camera.CameraFrame;
import camera.CameraProvider;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugins.GeneratedPluginRegistrant;
import java.util.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Frames handed to the camera reach Dart as events through the registered plugin. */
@RunWith(RobolectricTestRunner.class)
public class ScannerPluginTest {
    static final String EVENTS = "dev.steenbakker.mobile_scanner/scanner/event";
    final List<Object> events = new ArrayList<>();
    DartExecutor dart;

    /**
     * Returns a row-major plane in which index i is column i % size and row i / size. Dark modules
     * become 0 and light ones 255.
     */
    static byte[] qrY(String text, int size) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] y = new byte[size * size];
        for (int i = 0; i < y.length; i++) y[i] = m.get(i % size, i / size) ? 0 : (byte) 255;
        return y;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void start() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        GeneratedPluginRegistrant.registerWith(engine);
        dart = engine.getDartExecutor();
        // Collects every message the plugin sends toward Dart. The listen call right after is the
        // subscription that lets the plugin send events.
        dart.setDartListener(EVENTS, (message, reply) -> events.add(message));
        dart.dartSend(EVENTS, new MethodCall("listen", null), null);
        Object[] answer = new Object[1];
        dart.dartSend("dev.steenbakker.mobile_scanner/scanner/method", new MethodCall("start", Map.of("speed", 2L, "timeout", 500L)), r -> answer[0] = r);
        // The start reply is read straight after dartSend without idling, and it reports a preview
        // height of 480.
        assertEquals(480, ((Map) answer[0]).get("height"));
    }

    @Test
    public void qrFrameReachesDartAndEmptyFrameIsClosedSilently() throws Exception {
        // A 200 by 200 QR frame with rotation 90 yields one barcode event carrying the frame size
        // and the decoded text.
        CameraProvider.get().deliverYuv(qrY("hello scanner", 200), 200, 200, 90);
        idle();
        Map event = (Map) events.get(0);
        assertEquals("barcode", event.get("name"));
        assertEquals(200, event.get("width"));
        assertEquals(200, event.get("height"));
        assertEquals("hello scanner", ((Map) ((List) event.get("data")).get(0)).get("rawValue"));

        // An all-white frame has no code, so no event is sent, but its image is still closed.
        byte[] blank = new byte[200 * 200];
        Arrays.fill(blank, (byte) 255);
        CameraFrame frame = CameraProvider.get().deliverYuv(blank, 200, 200, 0);
        idle();
        assertEquals(1, events.size());
        assertTrue(((CameraProvider.FrameImage) frame.getMediaImage()).closed);
    }

    @Test
    public void failedDetectionReachesDartAsError() {
        // 100 bytes cannot hold a 200 by 200 plane, so detection fails. The image is closed, and
        // the decoder's message reaches Dart as an error event.
        CameraFrame frame = CameraProvider.get().deliverYuv(new byte[100], 200, 200, 0);
        idle();
        assertTrue(((CameraProvider.FrameImage) frame.getMediaImage()).closed);
        Map event = (Map) events.get(0);
        assertEquals("error", event.get("name"));
        assertEquals("Crop rectangle does not fit within image data.", event.get("data"));
    }
}
