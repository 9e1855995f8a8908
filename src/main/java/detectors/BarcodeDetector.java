/*
 * Builds a ZXing luminance source, from the ARGB bitmap when one is set, otherwise from the Y
 * plane of the Image. It then runs a multi-barcode reader over that source. Each result becomes a
 * Barcode holding its text, format name and a bounding box mapped by the image's rotation. detect
 * wraps this synchronous decode in an already-completed Task.
 */
package detectors;

import android.graphics.Rect;
import android.media.Image;

import barcode.Barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import detection.Detector;

import images.ImageData;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** Finds the barcodes in an image with ZXing. */
public final class BarcodeDetector implements Detector {
    /** A task holding every barcode found (empty when none), or failing with the decoder's error. */
    public Task<List<Barcode>> detect(ImageData data) {
        // Decoding runs on the calling thread. Any Exception becomes a failed Task instead of
        // propagating.
        try {
            return Tasks.forResult(decode(data));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static List<Barcode> decode(ImageData data) {
        int w = data.width, h = data.height;
        LuminanceSource source;
        if (data.bitmap != null) {
            // With stride w, getPixels fills w*h packed ARGB ints.
            int[] pixels = new int[w * h];
            data.bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            source = new RGBLuminanceSource(w, h, pixels);
        } else {
            // The Y plane of a YUV_420_888 image is the luminance; rows are rowStride apart.
            Image.Plane plane = data.image.getPlanes()[0];
            // duplicate reads through its own position, so the plane buffer's position stays
            // unchanged.
            ByteBuffer buffer = plane.getBuffer().duplicate();
            // The row count rounds up because the last row may stop short of the stride. For
            // example, stride 1024 with 999*1024+1000 bytes remaining gives 1000 rows, and the
            // last 24 bytes of the array stay zero.
            int stride = plane.getRowStride(), size = buffer.remaining(), rows = (size + stride - 1) / stride;
            byte[] y = new byte[rows * stride];
            buffer.get(y, 0, size);
            // The data width is the stride so row offsets line up. The w by h crop skips each
            // row's padding.
            source = new PlanarYUVLuminanceSource(y, stride, rows, 0, 0, w, h, false);
        }
        List<Barcode> found = new ArrayList<>();
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return found;
        }
        for (Result r : results) {
            found.add(new Barcode(r.getText(), r.getBarcodeFormat().name(), box(r.getResultPoints(), w, h, data.rotationDegrees)));
        }
        return found;
    }

    /** The rectangle around the code's points, turned into upright coordinates. */
    private static Rect box(ResultPoint[] points, int w, int h, int rotation) {
        // No points gives a null box. Null entries are skipped, so all-null points also leave it
        // null.
        if (points == null || points.length == 0) return null;
        Rect rect = null;
        for (ResultPoint p : points) {
            if (p == null) continue;
            float x = p.getX(), y = p.getY();
            // Rotation 90 with w=640, h=480 maps point (100,50) to u=430, v=100. Any rotation
            // other than 90, 180 or 270 leaves the point as it is.
            int u = Math.round(rotation == 90 ? h - y : rotation == 180 ? w - x : rotation == 270 ? y : x);
            int v = Math.round(rotation == 90 ? x : rotation == 180 ? h - y : rotation == 270 ? w - x : y);
            // The first point seeds a zero-size rect, and each later point widens it to include
            // that point.
            if (rect == null) rect = new Rect(u, v, u, v); else rect.union(u, v);
        }
        return rect;
    }
}
