package components;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Holds the components of the discovered registrars and the given ones, and builds each once, on
 * first request or at initialize(true). A factory may ask only for its declared dependencies.
 * Components are built on the calling thread; the executor is accepted for event delivery, which
 * nothing here uses.
 */
public final class ComponentRegistry implements n.d4_2 {
    private final Map<Class, ComponentSpec> components = new HashMap<>();
    private final Map<Class, Object> instances = new HashMap<>();

    /**
     * Later puts win: extra specs override discovered ones of the same type, and registrar order
     * decides between registrars.
     */
    public ComponentRegistry(Executor executor, List<ComponentRegistrar> registrars, List<ComponentSpec> extra,
            com.it_nomads.fluttersecurestorage.ciphers.a_2 processor) {
        for (ComponentRegistrar registrar : registrars) {
            for (ComponentSpec spec : processor.b(registrar)) {
                components.put(spec.type, spec);
            }
        }
        for (ComponentSpec spec : extra) {
            components.put(spec.type, spec);
        }
        // This runs after all specs are in, so dependencies may be registered in any order; a
        // missing one fails at construction, not on first get.
        for (ComponentSpec spec : components.values()) {
            for (DependencySpec dependency : spec.dependencies) {
                if (!components.containsKey(dependency.type)) {
                    throw new IllegalStateException("Unsatisfied dependency for component " + spec.type.getName()
                            + ": " + dependency.type.getName());
                }
            }
        }
    }

    /** Builds every component now when eager. */
    public void initialize(boolean eager) {
        if (eager) {
            // Builds in HashMap key order, which is not registration order.
            for (Class type : components.keySet().toArray(new Class[0])) {
                get(type);
            }
        }
    }

    /** The built component of that type, or null when none is registered. */
    @Override
    public synchronized Object get(Class type) {
        // Uses containsKey rather than a null check, so a factory that returned null is cached
        // too.
        if (instances.containsKey(type)) {
            return instances.get(type);
        }
        ComponentSpec spec = components.get(type);
        if (spec == null) {
            return null;
        }
        // The monitor is reentrant, so the recursive get for a dependency runs on this thread
        // under the same lock.
        Object value = spec.factory.g(requested -> {
            for (DependencySpec dependency : spec.dependencies) {
                // Compared by identity, so only the exact declared class matches, not a supertype.
                if (dependency.type == requested) {
                    return get(requested);
                }
            }
            throw new IllegalArgumentException(spec.type.getName() + " did not declare a dependency on " + requested.getName());
        });
        // Stored only after the factory returns, so a throwing factory leaves nothing cached and
        // the next get tries again.
        instances.put(type, value);
        return value;
    }
}
