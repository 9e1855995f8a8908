/*
 * A runnable that, for kind 1, copies every option of the target config into the owner builder's
 * mutable config; any other kind does nothing. Owner must be a ConfigBuilder whose mutable config
 * is a u0_2, and target a t0_2, or the casts throw ClassCastException.
 */
package callbacks;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.t0_2;
import androidx.camera.core.impl.u0_2;

import java.util.Map;

import configs.ConfigBuilder;

/** Kind 1: copies the target config's options into the builder's mutable config when run. */
public final class BuilderTask implements Runnable {
    private final Object owner;
    private final Object target;
    private final int kind;

    public BuilderTask(Object owner, Object target, int kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            u0_2 config = (u0_2) ((ConfigBuilder) owner).getMutableConfig();
            for (Map.Entry<c_2, Object> option : ((t0_2) target).a.entrySet()) {
                config.m(option.getKey(), option.getValue());
            }
        }
    }
}
