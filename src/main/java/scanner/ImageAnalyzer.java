/*
 * Runs barcode detection on camera frames and reports detection failures. analyze turns the
 * frame's media image into ImageData, by decoding and rotating a JPEG into a Bitmap or by wrapping
 * a YUV_420_888 image with its rotation. It passes frame statistics to zzmu.zza and then hands the
 * image to the controller's detector. Successful results go to BarcodeFilterCallback, and failures
 * go to a new ImageAnalyzer's onFailure before the frame is closed. In NORMAL mode the
 * controller's isScanning flag lets only one frame through at a time, and a DelayedTask is posted
 * after delayMillis.
 */
package scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import camera.CameraFrame;
import camera.FrameAnalyzer;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_common.zzms;
import com.google.android.gms.internal.mlkit_vision_common.zzmu;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import detection.Detector;

import detectors.BarcodeDetector;

import images.ImageData;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

import listeners.SuccessListenerAdapter;

import modes.ScanMode;

import tasks.DelayedTask;

public final class ImageAnalyzer implements OnFailureListener, FrameAnalyzer {
    public final ScannerController scanner;

    public ImageAnalyzer(ScannerController scannerController) {
        this.scanner = scannerController;
    }

    @Override
    public final void analyze(CameraFrame image) {
        Image mediaImage = image.getMediaImage();
        // Frames without a backing media image are ignored.
        if (mediaImage == null) {
            return;
        }
        int rotationDegrees = image.info.getRotationDegrees();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ImageData.validateRotation(rotationDegrees);
        // Any other format makes Preconditions throw IllegalArgumentException.
        Preconditions.checkArgument(mediaImage.getFormat() == ImageFormat.JPEG || mediaImage.getFormat() == ImageFormat.YUV_420_888, "Only JPEG and YUV_420_888 are supported now");
        Image.Plane[] planes = mediaImage.getPlanes();
        int byteCount;
        ImageData imageData;
        if (mediaImage.getFormat() == ImageFormat.JPEG) {
            // For JPEG, byteCount is the limit of the compressed buffer.
            byteCount = mediaImage.getPlanes()[0].getBuffer().limit();
            Preconditions.checkArgument(mediaImage.getFormat() == ImageFormat.JPEG, "Only JPEG is supported now");
            Image.Plane[] jpegPlanes = mediaImage.getPlanes();
            if (jpegPlanes == null || jpegPlanes.length != 1) {
                throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
            }
            ByteBuffer buffer = jpegPlanes[0].getBuffer();
            // Rewinding makes the whole JPEG get copied even if the buffer's position had been
            // moved.
            buffer.rewind();
            int remaining = buffer.remaining();
            byte[] bytes = new byte[remaining];
            buffer.get(bytes);
            Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, remaining);
            int width = decoded.getWidth();
            int height = decoded.getHeight();
            Bitmap rotated;
            // With no rotation the full decoded bitmap is used. Otherwise a Matrix rotates it, so
            // a 640x480 frame at 90 degrees becomes 480x640.
            if (rotationDegrees == 0) {
                rotated = Bitmap.createBitmap(decoded, 0, 0, width, height);
            } else {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationDegrees);
                rotated = Bitmap.createBitmap(decoded, 0, 0, width, height, matrix, true);
            }
            imageData = new ImageData(rotated);
        } else {
            // Each plane is rewound so that the detector reads from the start; null buffers are
            // skipped.
            for (Image.Plane plane : planes) {
                ByteBuffer planeBuffer = plane.getBuffer();
                if (planeBuffer != null) {
                    planeBuffer.rewind();
                }
            }
            imageData = new ImageData(mediaImage, mediaImage.getWidth(), mediaImage.getHeight(), rotationDegrees);
            // The YUV size is estimated as the first plane's limit times 1.5; for example, a limit
            // of 307200 gives 460800.
            byteCount = (mediaImage.getPlanes()[0].getBuffer().limit() * 3) / 2;
        }
        // Passes the format, dimensions, byteCount, rotation and the timestamp taken before
        // conversion to zzmu.zza under the vision-common name.
        zzmu.zza(zzms.zzb("vision-common"), mediaImage.getFormat(), 5, elapsedRealtime, mediaImage.getHeight(), mediaImage.getWidth(), byteCount, rotationDegrees);
        ScannerController scanner = this.scanner;
        ScanMode scanMode = scanner.scanMode;
        // In NORMAL mode, frames that arrive while isScanning is set are closed without detection;
        // other modes skip this gate.
        if (scanMode == ScanMode.NORMAL && scanner.isScanning) {
            image.close();
            return;
        }
        if (scanMode == ScanMode.NORMAL) {
            scanner.isScanning = true;
        }
        // With no detector, the frame is closed at once.
        Detector detector = scanner.detector;
        if (detector != null) {
            Task taskDetect = ((BarcodeDetector) detector).detect(imageData);
            BarcodeFilterCallback barcodeFilterCallback = new BarcodeFilterCallback(scanner, image, mediaImage);
            // On success, results go through BarcodeFilterCallback, which owns closing the frame.
            // Failures go to errorCallback and close the frame.
            taskDetect.addOnSuccessListener(new SuccessListenerAdapter(5, barcodeFilterCallback)).addOnFailureListener(new ImageAnalyzer(scanner)).addOnFailureListener(e -> image.close());
        } else {
            image.close();
        }
        // scanMode is read from the controller again here, not from the earlier local, and each
        // NORMAL frame that gets this far posts a DelayedTask on the main looper.
        if (scanner.scanMode == ScanMode.NORMAL) {
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(scanner, 11), scanner.delayMillis);
        }
    }

    /**
     * Passes a detection failure to errorCallback as its localized message, or as toString() when
     * that message is null.
     */
    @Override
    public final void onFailure(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        String localizedMessage = e.getLocalizedMessage();
        this.scanner.errorCallback.invoke(localizedMessage != null ? localizedMessage : e.toString());
    }
}
