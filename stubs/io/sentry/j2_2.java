package io.sentry;

/**
 * Stand-in for a shrunk helper class of the Sentry/plugin runtime: static helpers that the
 * project's files call under this name. Shared by several areas; each member is written from
 * its callers.
 */
public final class j2_2 {
    private j2_2() {
    }

    /** A barcode as the map Dart receives: rawValue, format and boundingBox {left, top, right, bottom}. */
    public static java.util.Map<String, Object> j0(barcode.Barcode barcode) {
        java.util.Map<String, Object> map = new java.util.HashMap<>();
        map.put("rawValue", barcode.rawValue);
        map.put("format", barcode.format);
        android.graphics.Rect r = barcode.boundingBox;
        map.put("boundingBox", r == null ? null : java.util.Map.of("left", r.left, "top", r.top, "right", r.right, "bottom", r.bottom));
        return map;
    }

    /** Launches block as a coroutine on scope. */
    public static kotlinx.coroutines.Job w0(kotlinx.coroutines.CoroutineScope scope,
            kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> block) {
        return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** Checks that a count is not negative; answers it. */
    public static int h(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** The messaging preferences of the app. */
    public static android.content.SharedPreferences l0(android.content.Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", 0);
    }
}
