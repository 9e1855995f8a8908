/*
 * Holds one process-wide registry, created under the class lock in the static initializer. Its
 * flagStore collects every Flag as it is constructed, and building the registry also creates a
 * SetupTask.
 */
package flags;

import holders.ResultHolder;

import setup.SetupTask;

public final class FlagRegistry {
    public static final FlagRegistry instance;

    public final ResultHolder flagStore = new ResultHolder(1);

    static {
        synchronized (FlagRegistry.class) {
            instance = new FlagRegistry();
        }
    }

    public FlagRegistry() {
        new SetupTask(5);
    }
}
