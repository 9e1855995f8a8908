package emojiloader;

import android.content.Context;

/** Loads the emoji configuration in the background from the context it was created with. */
public final class BackgroundLoader {
    public final Context configSource;

    public BackgroundLoader(Context configSource) {
        // The application context is kept, so an activity passed in is not retained by the loader.
        this.configSource = configSource.getApplicationContext();
    }
}
