package inject;

import android.content.Context;

/** Provides the Context it was given. */
public final class ContextProvider {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    /**
     * Returns the same context on every call, typed as Object.
     */
    public Object get() {
        return context;
    }
}
