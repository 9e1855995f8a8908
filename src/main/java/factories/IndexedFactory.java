package factories;

import android.content.Context;

import app.common.InstanceIdProvider;

/** A component factory whose kind picks what it builds from the container. */
public final class IndexedFactory implements ca.g_2 {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object g(n.d4_2 container) {
        // Kind 16 is the only kind this factory builds. Any other kind throws when asked to build.
        if (kind == 16) {
            return new InstanceIdProvider((Context) container.get(Context.class));
        }
        throw new IllegalStateException("No component factory of kind " + kind);
    }
}
