/*
 * Checks ScannerController's filtering, timing and permission rules directly, without an engine.
 * The controller's first callback records each reported barcode list. Frames are fake FrameImage
 * and FramePlane objects, and helpers report codes and check whether a frame was closed. Tests set
 * the controller's public fields, such as scanMode, scanWindow, detector, textureEntry and
 * cameraStream, before driving the class under test.
 */
package scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.Size;
import barcode.Barcode;
import camera.CameraFrame;
import camera.CameraProvider.FrameImage;
import camera.CameraProvider.FramePlane;
import camera.PreviewRequest;
import camera.ZoomInfo;
import detectors.BarcodeDetector;
import io.flutter.view.TextureRegistry;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import modes.ScanMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scanner's rules. */
@RunWith(RobolectricTestRunner.class)
public class ScannerRulesTest {
    final List<List> reports = new ArrayList<>();
    /**
     * The first callback appends each reported list of barcode maps to reports. The second returns
     * Unit and records nothing.
     */
    final ScannerController c = new ScannerController(null, (b, image, w, h) -> reports.add(b), m -> Unit.INSTANCE);

    static CameraFrame frame(int w, int h, int rotation, int format, FramePlane... planes) {
        return new CameraFrame(new FrameImage(format, w, h, planes), rotation);
    }

    static CameraFrame qrFrame() throws Exception {
        return frame(200, 200, 0, 35, new FramePlane(ByteBuffer.wrap(ScannerPluginTest.qrY("n", 200)), 200, 1));
    }

    static Barcode code(String value, Rect box) {
        return new Barcode(value, "QR_CODE", box);
    }

    static boolean closed(CameraFrame f) {
        return ((FrameImage) f.getMediaImage()).closed;
    }

    /** Reports the codes for a 640 wide, 480 high frame; returns the raw values reported, or null. */
    List<Object> report(Barcode... codes) {
        // The count before the call tells whether anything was reported; if nothing was, this
        // returns null.
        int n = reports.size();
        CameraFrame f = frame(640, 480, 0, 35);
        new BarcodeFilterCallback(c, f, f.getMediaImage()).invoke(Arrays.asList(codes));
        // The frame must be closed whether or not anything is reported.
        assertTrue(closed(f));
        if (reports.size() == n) return null;
        List<Object> raw = new ArrayList<>();
        for (Object m : reports.get(n)) raw.add(((Map) m).get("rawValue"));
        return raw;
    }

    @Test
    public void noDuplicatesDropsRepeatedSetEvenAfterAnEmptyFrame() {
        // Under the controller's default mode, a set of values equal to the last reported set is
        // dropped, even with repeats or another order. An empty frame in between doesn't clear
        // that memory, while a changed set is reported.
        assertEquals(List.of("a"), report(code("a", null)));
        assertNull(report(code("a", null), code("a", null)));
        assertNull(report());
        assertNull(report(code("a", null)));
        assertEquals(List.of("a", "b"), report(code("a", null), code("b", null)));
        assertNull(report(code("b", null), code("a", null)));
        assertEquals(List.of("b"), report(code("b", null)));
    }

    @Test
    public void scanWindowScalesLeftRightByHeightAndKeepsBoxesInside() {
        c.scanMode = ScanMode.UNRESTRICTED;
        c.scanWindow = List.of(0.25, 0.0, 1.0, 1.0); // 120, 0, 480, 640
        // Only the box lying wholly inside 120 to 480 across and 0 to 640 down is kept. left
        // starts at 100, wide ends at 500, and a code without a box is dropped.
        assertEquals(List.of("in"), report(code("in", new Rect(130, 500, 480, 600)),
                code("left", new Rect(100, 10, 200, 20)), code("wide", new Rect(130, 10, 500, 20)), code("nobox", null)));
        // A NaN in the window rejects every code.
        c.scanWindow = List.of(Float.NaN, 0, 1, 1);
        assertNull(report(code("in", new Rect(130, 500, 480, 600))));
    }

    @Test
    public void normalModeAnalysesOneFrameUntilTheDelayEnds() throws Exception {
        c.scanMode = ScanMode.NORMAL;
        c.detector = new BarcodeDetector();
        ImageAnalyzer analyzer = new ImageAnalyzer(c);
        analyzer.analyze(qrFrame());
        CameraFrame second = qrFrame();
        // In NORMAL mode, a frame arriving before the delay after the first one ends is closed
        // without a report.
        analyzer.analyze(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed(second));
        assertEquals(1, reports.size());
        // After advancing the clock by delayMillis, the next frame is analysed and reported again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(c.delayMillis));
        analyzer.analyze(qrFrame());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, reports.size());
    }

    @Test
    public void analyzerRejectsBadRotationAndFormat() {
        // Rotation 45 is rejected, and format 17 fails with the message checked below.
        assertThrows(IllegalArgumentException.class, () -> new ImageAnalyzer(c).analyze(frame(4, 4, 45, 35)));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new ImageAnalyzer(c).analyze(frame(4, 4, 0, 17)));
        assertEquals("Only JPEG and YUV_420_888 are supported now", e.getMessage());
    }

    @Test
    public void permissionRequest1926IsAnsweredOnce() {
        List<String> answers = new ArrayList<>();
        String[] perms = {"android.permission.CAMERA"};
        CameraPermissionListener denied = new CameraPermissionListener(answers::add);
        // Only request code 1926 is handled. The first denied result answers the denied code and
        // returns true, and a later result on the same listener returns false.
        assertFalse(denied.onRequestPermissionsResult(1, perms, new int[]{0}));
        assertTrue(denied.onRequestPermissionsResult(1926, perms, new int[]{-1}));
        assertFalse(denied.onRequestPermissionsResult(1926, perms, new int[]{0}));
        // An empty result also counts as denied, and a grant answers null.
        assertTrue(new CameraPermissionListener(answers::add).onRequestPermissionsResult(1926, perms, new int[0]));
        assertTrue(new CameraPermissionListener(answers::add).onRequestPermissionsResult(1926, perms, new int[]{0}));
        String d = "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED";
        assertEquals(Arrays.asList(d, d, null), answers);
    }

    @Test
    public void surfaceIsSizedToRequestAndDroppedWhileStopped() {
        int[] size = new int[2];
        // The fake texture records the buffer size the provider asks for.
        SurfaceTexture texture = new SurfaceTexture(false) {
            @Override
            public void setDefaultBufferSize(int w, int h) {
                size[0] = w;
                size[1] = h;
            }
        };
        c.textureEntry = new TextureRegistry.SurfaceTextureEntry() {
            public SurfaceTexture surfaceTexture() { return texture; }
            public long id() { return 1; }
            public void release() { }
        };
        // Runnable::run executes work inline, so each request is served before the next assert.
        SurfaceProvider provider = new SurfaceProvider(c, Runnable::run);
        PreviewRequest request = new PreviewRequest(new Size(320, 240));
        provider.onSurfaceRequested(request);
        // No surface is provided while the controller's cameraStream is not this provider.
        assertNull(request.surface);
        c.cameraStream = provider;
        provider.onSurfaceRequested(request);
        assertNotNull(request.surface);
        // Once it is, the surface is made and its buffer is sized to the requested 320 by 240.
        assertArrayEquals(new int[]{320, 240}, size);
    }

    @Test
    public void resultAdapterTypes() {
        List<Object> got = new ArrayList<>();
        Function1 cb = v -> got.add(v) ? Unit.INSTANCE : null;
        // Kind 0 turns a barcode list into a list of maps, and an empty list into null.
        new ResultAdapter(0, cb).invoke(List.of(code("a", new Rect(1, 2, 3, 4))));
        new ResultAdapter(0, cb).invoke(List.of());
        new ResultAdapter(1, cb).invoke(7);
        new ResultAdapter(2, cb).invoke(new ZoomInfo(2.5f));
        assertEquals("a", ((Map) ((List) got.get(0)).get(0)).get("rawValue"));
        // Kind 1 passes 7 through unchanged. Kind 2 reports a ZoomInfo as its ratio, widened to a
        // Double, so it equals 2.5.
        assertEquals(Arrays.asList(null, 7, 2.5), got.subList(1, 4));
    }
}
