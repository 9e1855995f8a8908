/*
 * Base for flag values: each constructor call stores the value and then adds the new flag to the
 * values collection of the shared FlagRegistry's flagStore.
 */
package flags;

import java.util.Collection;

public abstract class Flag {
    public final Object value;

    public Flag(Object value) {
        this.value = value;
        FlagRegistry registry;
        synchronized (FlagRegistry.class) {
            registry = FlagRegistry.instance;
        }
        ((Collection) registry.flagStore.values).add(this);
    }
}
