/*
 * invoke passes the controller's result handler the barcodes, the image as JPEG bytes and its
 * size. It then closes the frame in finally, so the frame is closed even if encoding or the
 * handler throws. Images that are not JPEG are read as three YUV planes, packed as NV21 and
 * compressed by YuvImage.
 */
package scanner;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import camera.Frame;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Runs on a coroutine: reports a frame's barcodes together with the frame encoded as JPEG, then
 * closes the frame.
 */
public final class ResultDispatch implements Function2<Object, Object, Object> {
    private final Image image;
    private final ScannerController controller;
    private final List barcodes;
    private final Frame frame;

    /**
     * The continuation is accepted but not kept.
     */
    public ResultDispatch(Image image, ScannerController controller, List barcodes, Frame frame, Object continuation) {
        this.image = image;
        this.controller = controller;
        this.barcodes = barcodes;
        this.frame = frame;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            controller.resultHandler.handle(barcodes, jpeg(image), image.getWidth(), image.getHeight());
        } finally {
            frame.close();
        }
        return kotlin.Unit.INSTANCE;
    }

    private static byte[] jpeg(Image image) {
        Image.Plane[] p = image.getPlanes();
        if (image.getFormat() == ImageFormat.JPEG) {
            // duplicate has its own position, so rewinding and reading leave the plane's buffer
            // position untouched.
            ByteBuffer b = p[0].getBuffer().duplicate();
            b.rewind();
            byte[] bytes = new byte[b.remaining()];
            b.get(bytes);
            return bytes;
        }
        // YUV_420_888 to NV21: the Y rows, then V and U interleaved at half resolution.
        int w = image.getWidth(), h = image.getHeight();
        // Y needs w*h bytes and the half-resolution VU pairs w*h/2 more; 640x480 gives 307200 +
        // 153600 = 460800.
        byte[] nv21 = new byte[w * h * 3 / 2];
        for (int r = 0; r < h; r++) {
            for (int c = 0; c < w; c++) {
                nv21[r * w + c] = at(p[0], r, c);
                if (r < h / 2 && c < w / 2) {
                    // Chroma row r fills w bytes from w*h + r*w, with column c's pair at 2c; for
                    // w=4 and h=2 the pairs land at 8..11, the last of 12 bytes.
                    nv21[w * h + r * w + 2 * c] = at(p[2], r, c);
                    nv21[w * h + r * w + 2 * c + 1] = at(p[1], r, c);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, w, h, null).compressToJpeg(new Rect(0, 0, w, h), 90, out);
        return out.toByteArray();
    }

    private static byte at(Image.Plane plane, int row, int col) {
        // Absolute get, so the position is not moved; the strides step over row padding and
        // interleaved pixels.
        return plane.getBuffer().get(row * plane.getRowStride() + col * plane.getPixelStride());
    }
}
