package app;

import android.content.Context;

/** The app's context, usable until the app is deleted. */
public final class AppContextHolder {
    public final Context context;
    public boolean deleted;

    public AppContextHolder(Context context) {
        this.context = context;
    }

    /**
     * Call before using context; it throws IllegalStateException once deleted is true.
     */
    public void checkActive() {
        if (deleted) throw new IllegalStateException("App was deleted");
    }
}
