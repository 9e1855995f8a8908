package scanner;

import android.util.Size;

import camera.CameraProvider;
import camera.SurfaceRequestHandler;

import detection.Detector;

import detectors.BarcodeDetector;

import io.flutter.view.TextureRegistry;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import modes.ScanMode;

/** The scanner's state, and the binding of its preview and analysis to the camera. */
public final class ScannerController {
    /** Receives the barcode maps of one frame, the frame as JPEG bytes (or null) and its size. */
    public interface ResultHandler {
        void handle(List<Map<String, Object>> barcodes, byte[] image, Integer width, Integer height);
    }

    public final ResultHandler resultHandler;
    public final Function1 errorCallback;
    private final TextureRegistry textures;
    public ScanMode scanMode = ScanMode.NO_DUPLICATES;
    public List lastBarcodes;
    /** Fractions [left, top, right, bottom] of the frame, or null to accept the whole frame. */
    public List scanWindow;
    /** When set, results (with the frame as JPEG) are reported from a coroutine. */
    public boolean useCoroutine;
    public boolean isScanning;
    /**
     * 250 ms, the same default the plugin uses when no timeout is given.
     */
    public long delayMillis = 250;
    public Detector detector;
    public CameraProvider cameraProxy;
    public SurfaceRequestHandler cameraStream;
    public TextureRegistry.SurfaceTextureEntry textureEntry;

    public ScannerController(TextureRegistry textures, ResultHandler resultHandler, Function1 errorCallback) {
        this.textures = textures;
        this.resultHandler = resultHandler;
        this.errorCallback = errorCallback;
    }

    /** Binds a preview (drawing into a new texture) and the barcode analysis; returns the texture id. */
    public long start(CameraProvider camera, Size resolution) {
        // A new detector for each start; stop drops it.
        detector = new BarcodeDetector();
        // Forgets the barcodes of any previous session.
        lastBarcodes = null;
        // Cleared so the first frame after start is analysed.
        isScanning = false;
        textureEntry = textures.createSurfaceTexture();
        // Runnable::run runs surface work on the thread that hands it over.
        cameraStream = new SurfaceProvider(this, Runnable::run);
        // A non-null cameraProxy marks the scanner as started; the plugin rejects a second start
        // until stop.
        cameraProxy = camera.bind(cameraStream, new ImageAnalyzer(this), resolution);
        return textureEntry.id();
    }

    public void stop() {
        // Each step is null-checked, so stop may run before start or twice.
        if (cameraProxy != null) cameraProxy.unbindAll();
        cameraProxy = null;
        cameraStream = null;
        detector = null;
        // The texture is released only after the camera is unbound.
        if (textureEntry != null) textureEntry.release();
        textureEntry = null;
    }
}
