package components;

import java.util.List;

/** A component: the type it provides, the types it needs, and the factory that builds it. */
public final class ComponentSpec {
    public final Class type;
    public final List<DependencySpec> dependencies;
    public final ca.g_2 factory;

    public ComponentSpec(Class type, List<DependencySpec> dependencies, ca.g_2 factory) {
        this.type = type;
        // Stored as given; builder() passes a fresh copy.
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static common.ComponentBuilder builder(Class type) {
        return new common.ComponentBuilder(type);
    }

    /** A component that answers the given, already built value. */
    public static ComponentSpec of(Object value, Class type) {
        // Has no dependencies; the factory ignores the container and always answers the same
        // value.
        return new ComponentSpec(type, List.of(), container -> value);
    }
}
