// Stand-in for Flutter's TextureRegistry: hands out SurfaceTextures with ids (no renderer behind them).
package io.flutter.view;

import android.graphics.SurfaceTexture;

public interface TextureRegistry {
    SurfaceTextureEntry createSurfaceTexture();

    interface SurfaceTextureEntry {
        SurfaceTexture surfaceTexture();
        long id();
        void release();
    }
}
