/*
 * Picks a display through DisplayManager and derives a landscape output size from its real size,
 * clamped by area between fixed bounds and adjusted by two device quirks. getInstance gives one
 * process-wide instance built from the first Context passed in. getResolution runs
 * computeResolution once and caches the result; computeResolution asks getDisplay for a display,
 * and getDisplay falls back on findLargestDisplay when there is more than one.
 */
package app.support;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Size;
import android.view.Display;

import holders.QuirkRef;
import internal.QuirkSlot;
import quirks.DisplaySizeOverrides;
import quirks.OutputSizeOverrides;

import java.util.Locale;

public final class DisplayResolver {
    /**
     * These bounds are compared by area, not side by side.
     */
    public static final Size MAX_RESOLUTION = new Size(1920, 1080);
    public static final Size MIN_RESOLUTION = new Size(320, 240);
    public static final Size FALLBACK_RESOLUTION = new Size(640, 480);
    public static final Object LOCK = new Object();

    public final DisplayManager displayManager;

    /**
     * Filled by the first getResolution call and reused afterwards, so later display changes are
     * not picked up.
     */
    public volatile Size cachedResolution = null;

    /**
     * A non-null value turns on the output-size adjustment at the end of computeResolution;
     * displaySizeQuirk likewise enables per-model sizes for very small displays.
     */
    public final QuirkSlot outputSizeQuirk = new QuirkSlot(5);

    public final QuirkRef displaySizeQuirk = new QuirkRef(6);

    public static volatile DisplayResolver instance;

    public DisplayResolver(final Context context) {
        displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }

    /**
     * Double-checked locking: the volatile instance is read without the lock, and only a null
     * result takes LOCK and checks again, so one instance is created; the context of later calls
     * is ignored.
     */
    public static DisplayResolver getInstance(final Context context) {
        if (instance == null) {
            synchronized(LOCK) {
                if (instance == null) {
                    instance = new DisplayResolver(context);
                }
            }
        }

        return instance;
    }

    public static Display findLargestDisplay(final Display[] displays, final boolean shouldSkipOff) {
        Display chosenDisplay = null;

        // Starting at -1 lets even a display reporting zero area be chosen; the strict comparison
        // keeps the first display on equal areas. Returns null for an empty array or when every
        // display is skipped as off.
        var largestDisplaySize = -1;
        for (final var display : displays) {
            if (!shouldSkipOff || display.getState() != Display.STATE_OFF) {
                final var displaySize = new Point();
                display.getRealSize(displaySize);
                final var area = displaySize.x * displaySize.y;

                if (area > largestDisplaySize) {
                    chosenDisplay = display;
                    largestDisplaySize = area;
                }
            }
        }

        return chosenDisplay;
    }

    public Display getDisplay(final boolean shouldSkipOff) {
        final var displays = displayManager.getDisplays();

        // A sole display is returned without checking its state. Otherwise, if skipping displays
        // that are off leaves none, the search is repeated over all of them, and the exception is
        // thrown only when even that finds nothing, such as for an empty array.
        if (displays.length == 1) {
            return displays[0];
        } else {
            var chosenDisplay = findLargestDisplay(displays, shouldSkipOff);
            if (chosenDisplay == null && shouldSkipOff) {
                chosenDisplay = findLargestDisplay(displays, false);
            }

            if (chosenDisplay == null) {
                throw new IllegalArgumentException("No display can be found from the input display manager!");
            }

            return chosenDisplay;
        }
    }

    public Size computeResolution() {
        final var displaySize = new Point();
        getDisplay(false).getRealSize(displaySize);

        var outputSize = new Size(displaySize.x, displaySize.y);

        if (outputSize.getWidth() *  outputSize.getHeight() < MIN_RESOLUTION.getWidth() * MIN_RESOLUTION.getHeight()) {
            // Very small displays use a per-model override when the quirk is present.
            var overrideResolution = displaySizeQuirk.value != null
                    ? (Size) DisplaySizeOverrides.SIZES_BY_MODEL.get(Build.MODEL.toUpperCase(Locale.US))
                    : null;
            // Example: a 240x200 display (area 48000, below 76800) takes its model's listed size
            // when the quirk is present and lists it, and otherwise 640x480.
            if (overrideResolution == null) {
                overrideResolution = FALLBACK_RESOLUTION;
            }

            outputSize = overrideResolution;
        }

        // Portrait sizes are turned landscape by swapping the sides.
        if (outputSize.getHeight() > outputSize.getWidth()) {
            outputSize = new Size(outputSize.getHeight(), outputSize.getWidth());
        }

        // Example: a 1080x2340 display passes the minimum, becomes 2340x1080, and its area 2527200
        // exceeds 1920x1080 = 2073600, so MAX_RESOLUTION is used.
        if (outputSize.getWidth() *  outputSize.getHeight() > MAX_RESOLUTION.getWidth() * MAX_RESOLUTION.getHeight()) {
            outputSize = MAX_RESOLUTION;
        }

        // With the output-size quirk present, the PRIV default output size replaces the result
        // only when its area is larger, so this step can raise the size above MAX_RESOLUTION but
        // never lowers it.
        if (outputSizeQuirk.value != null) {
            final var defaultOutputSize = OutputSizeOverrides.getOutputSize(androidx.camera.core.impl.l1_2.PRIV);

            if (defaultOutputSize != null
                    && defaultOutputSize.getWidth() *  defaultOutputSize.getHeight() > outputSize.getWidth() * outputSize.getHeight()) {
                outputSize = defaultOutputSize;
            }
        }

        return outputSize;
    }

    public Size getResolution() {
        if (cachedResolution == null) {
            cachedResolution = computeResolution();
        }

        return cachedResolution;
    }
}
