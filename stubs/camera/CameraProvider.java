// Stand-in for the camera device (CameraX's camera provider): binds a preview and an analyzer, and
// delivers the frames its caller hands in (a media Image, a YUV Y plane or a Bitmap) to the analyzer.
package camera;

import android.graphics.Bitmap;
import android.media.Image;
import android.util.Size;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class CameraProvider {
    private static final CameraProvider INSTANCE = new CameraProvider();
    private FrameAnalyzer analyzer;
    private PreviewRequest request;

    public static CameraProvider get() {
        return INSTANCE;
    }

    /** Binds the use cases and asks the preview for a surface of the resolution; returns the bound camera. */
    public CameraProvider bind(SurfaceRequestHandler preview, FrameAnalyzer analyzer, Size resolution) {
        unbindAll();
        this.analyzer = analyzer;
        request = new PreviewRequest(resolution);
        preview.onSurfaceRequested(request);
        return this;
    }

    public void unbindAll() {
        if (request != null) request.release();
        request = null;
        analyzer = null;
    }

    /** Hands a frame to the bound analyzer (closed at once when nothing is bound). */
    public CameraFrame deliver(Image image, int rotationDegrees) {
        CameraFrame frame = new CameraFrame(image, rotationDegrees);
        if (analyzer != null) analyzer.analyze(frame); else frame.close();
        return frame;
    }

    /** A Bitmap frame arrives as the camera's JPEG. */
    public CameraFrame deliver(Bitmap bitmap, int rotationDegrees) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        ByteBuffer jpeg = ByteBuffer.wrap(out.toByteArray());
        return deliver(new FrameImage(256, bitmap.getWidth(), bitmap.getHeight(), new FramePlane(jpeg, 0, 0)), rotationDegrees);
    }

    /** A YUV_420_888 frame from its Y plane (rows of width bytes); chroma is neutral grey. */
    public CameraFrame deliverYuv(byte[] y, int width, int height, int rotationDegrees) {
        byte[] chroma = new byte[(width / 2) * (height / 2)];
        Arrays.fill(chroma, (byte) 128);
        return deliver(new FrameImage(35, width, height, new FramePlane(ByteBuffer.wrap(y), width, 1),
                new FramePlane(ByteBuffer.wrap(chroma), width / 2, 1), new FramePlane(ByteBuffer.wrap(chroma.clone()), width / 2, 1)), rotationDegrees);
    }

    /** A media image over given planes; remembers whether it was closed. */
    public static final class FrameImage extends Image {
        private final int format, width, height;
        private final Plane[] planes;
        public boolean closed;

        public FrameImage(int format, int width, int height, Plane... planes) {
            this.format = format;
            this.width = width;
            this.height = height;
            this.planes = planes;
        }

        public int getFormat() { return format; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        /**
         * Always 0, whereas an Image from the camera carries its capture time.
         */
        public long getTimestamp() { return 0; }
        public int getTransform() { return 0; }
        public int getScalingMode() { return 0; }
        public Plane[] getPlanes() { return planes; }
        public void close() { closed = true; }
    }

    public static final class FramePlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride, pixelStride;

        public FramePlane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        public int getRowStride() { return rowStride; }
        public int getPixelStride() { return pixelStride; }
        public ByteBuffer getBuffer() { return buffer; }
    }
}
