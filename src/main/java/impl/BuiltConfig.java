package impl;

import androidx.camera.core.impl.w0_2;

/** A use case config built from a snapshot of options; kind names the use case. */
public final class BuiltConfig {
    /**
     * Both values are stored as given. kind is not checked.
     */
    public final w0_2 config;
    public final int kind;

    public BuiltConfig(w0_2 config, int kind) {
        this.config = config;
        this.kind = kind;
    }
}
