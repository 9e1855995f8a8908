// Stand-in for Flutter's FlutterEngine: no Dart VM; holds the in-process DartExecutor, a texture
// registry and the activity it is attached to.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.view.TextureRegistry;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final TextureRegistry renderer = new TextureRegistry() {
        private long nextId;

        @Override
        public SurfaceTextureEntry createSurfaceTexture() {
            // Ids start at 0 and are counted without synchronization, unlike Flutter's renderer,
            // which uses an atomic counter.
            long id = nextId++;
            SurfaceTexture texture = new SurfaceTexture(false);
            return new SurfaceTextureEntry() {
                public SurfaceTexture surfaceTexture() { return texture; }
                public long id() { return id; }
                public void release() { texture.release(); }
            };
        }
    };
    private Activity activity;

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public TextureRegistry getRenderer() {
        return renderer;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
