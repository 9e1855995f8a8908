/*
 * Supplies the camera preview with a Surface backed by the scanner's Flutter texture. Each request
 * sets the texture's buffer to the requested resolution and passes the Surface on with the stored
 * executor and a ResultConsumer.
 */
package scanner;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import camera.PreviewRequest;
import camera.SurfaceRequestHandler;

import io.flutter.view.TextureRegistry;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class SurfaceProvider implements SurfaceRequestHandler {
    public final Executor executor;
    public final ScannerController scanner;

    public SurfaceProvider(ScannerController scannerController, Executor executor) {
        this.scanner = scannerController;
        this.executor = executor;
    }

    @Override
    public final void onSurfaceRequested(PreviewRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Requests are ignored when the controller holds neither a cameraProxy nor a cameraStream.
        if (this.scanner.cameraProxy == null && this.scanner.cameraStream == null) {
            return;
        }
        TextureRegistry.SurfaceTextureEntry surfaceTextureEntry = this.scanner.textureEntry;
        // textureEntry must already be set, because checkNotNull throws when it is null.
        Intrinsics.checkNotNull(surfaceTextureEntry);
        SurfaceTexture surfaceTexture = surfaceTextureEntry.surfaceTexture();
        Intrinsics.checkNotNullExpressionValue(surfaceTexture, "surfaceTexture(...)");
        Size size = request.resolution;
        // A request at 1280x720, for example, makes the texture's default buffers 1280x720, so
        // preview frames fill the texture at that size.
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        request.provideSurface(new Surface(surfaceTexture), this.executor, new ResultConsumer());
    }
}
