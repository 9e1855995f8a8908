/*
 * Receives the barcodes detected in one camera frame, filters them, and passes the rest to the
 * scanner's result handler. In NO_DUPLICATES mode it first compares the frame's distinct raw
 * values with the controller's lastBarcodes and drops the frame if they match. When a scan window
 * is set, it keeps only barcodes whose bounding box lies wholly inside that window. Survivors are
 * converted with j2_2.j0 and delivered either synchronously or through a coroutine on the IO
 * dispatcher that runs ResultDispatch.
 */
package scanner;

import android.graphics.Rect;
import android.media.Image;

import async.ScopeFactory;

import barcode.Barcode;

import camera.CameraFrame;
import camera.Frame;

import dispatch.IoDispatcher;

import io.sentry.j2_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import lists.ListUtils;

import modes.ScanMode;

public final class BarcodeFilterCallback implements Function1 {
    public final ScannerController controller;
    public final Image image;
    public final Frame imageProxy;

    public BarcodeFilterCallback(ScannerController controller, CameraFrame imageProxy, Image image) {
        this.controller = controller;
        this.imageProxy = imageProxy;
        this.image = image;
    }

    @Override
    public final Object invoke(Object obj) {
        Frame frame = this.imageProxy;
        Image image = this.image;
        List<Barcode> list = (List) obj;
        final ScannerController scannerController = this.controller;
        // Only barcodes with a non-null raw value count toward the duplicate check, and that list
        // is reduced with ListUtils.distinct.
        if (scannerController.scanMode == ScanMode.NO_DUPLICATES) {
            Intrinsics.checkNotNull(list);
            ArrayList rawValues = new ArrayList();
            for (Barcode barcode : list) {
                String rawValue = barcode.getRawValue();
                if (rawValue != null) {
                    rawValues.add(rawValue);
                }
            }
            List distinct = ListUtils.distinct(rawValues);
            // The same values as last time, for example ["A"] after ["A"], close the frame and
            // report nothing.
            if (Intrinsics.areEqual(distinct, scannerController.lastBarcodes)) {
                frame.close();
                return Unit.INSTANCE;
            }
            // An empty list never overwrites lastBarcodes, so a gap does not reset tracking. For
            // frames A, then none, then A, the third frame is still dropped.
            if (!distinct.isEmpty()) {
                scannerController.lastBarcodes = distinct;
            }
        }
        ArrayList barcodeMaps = new ArrayList();
        for (Barcode barcode : list) {
            // scanWindow is read from the controller for each barcode; null means every barcode is
            // kept.
            final List window = scannerController.scanWindow;
            if (window == null) {
                Intrinsics.checkNotNull(barcode);
                barcodeMaps.add(j2_2.j0(barcode));
            } else {
                Intrinsics.checkNotNull(barcode);
                Intrinsics.checkNotNull(frame);
                boolean inside = false;
                Rect rect = barcode.boundingBox;
                // A barcode without a bounding box never counts as inside the window.
                if (rect != null) {
                    try {
                        float frameHeight = frame.getHeight();
                        float frameWidth = frame.getWidth();
                        // Window entries are fractions: left and right are scaled by the frame
                        // height, top and bottom by the width. For example, [0.25, 0.25, 0.75,
                        // 0.75] on a frame 480 wide and 640 high gives Rect(160, 120, 480, 360).
                        int left = MathKt.roundToInt(((Number) window.get(0)).floatValue() * frameHeight);
                        int top = MathKt.roundToInt(((Number) window.get(1)).floatValue() * frameWidth);
                        int right = MathKt.roundToInt(((Number) window.get(2)).floatValue() * frameHeight);
                        int bottom = MathKt.roundToInt(((Number) window.get(3)).floatValue() * frameWidth);
                        // Rect.contains(Rect) is true only when the barcode box lies entirely
                        // within the window.
                        inside = new Rect(left, top, right, bottom).contains(rect);
                    } catch (IllegalArgumentException e) {
                        // A malformed scan window counts as no match.
                    }
                }
                if (inside) {
                    barcodeMaps.add(j2_2.j0(barcode));
                }
            }
        }
        // If no barcode survives, the frame is closed without calling the handler.
        if (!barcodeMaps.isEmpty()) {
            // The synchronous path reports the media image's own width and height, then closes the
            // frame. The coroutine path hands the frame to ResultDispatch instead of closing it
            // here.
            if (!scannerController.useCoroutine) {
                scannerController.resultHandler.handle(barcodeMaps, null, image.getWidth(), image.getHeight());
                frame.close();
            } else {
                j2_2.w0(ScopeFactory.create(IoDispatcher.instance), new ResultDispatch(image, scannerController, barcodeMaps, frame, null));
            }
        } else {
            frame.close();
        }
        return Unit.INSTANCE;
    }
}
