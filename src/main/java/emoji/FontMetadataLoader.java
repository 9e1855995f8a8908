package emoji;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.Executor;

import loadcallbacks.LoaderCallback;

/** Loads the emoji font from a font provider on the executor it was given. */
public final class FontMetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    private final Context context;
    private final String authority;

    public FontMetadataLoader(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    /** Reads the provider's font bytes and reports them, or the failure, to the callback. */
    public void load(LoaderCallback callback) {
        Executor target;
        // Read under the lock, since another thread may set executor.
        synchronized (lock) {
            target = executor;
        }
        // A null executor throws here, on the caller's thread, before any callback.
        target.execute(() -> {
            byte[] font;
            // A null stream from openInputStream makes read throw, and that is reported through
            // onFailed.
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse("content://" + authority))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Reads 8 KiB at a time until read reports the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                font = out.toByteArray();
            } catch (Throwable t) {
                callback.onFailed(t);
                return;
            }
            // Outside the try, so a throwing onLoaded is not reported as onFailed.
            callback.onLoaded(font);
        });
    }
}
