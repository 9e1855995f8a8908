/*
 * Collects dependency specs and a factory for one type, and build turns them into a ComponentSpec.
 */
package common;

import components.ComponentSpec;
import components.DependencySpec;

import java.util.ArrayList;

/** Collects a component's dependencies and factory, then builds its {@link ComponentSpec}. */
public final class ComponentBuilder {
    public final Class type;
    public final ArrayList<DependencySpec> dependencies = new ArrayList<>();
    public ca.g_2 factory;

    public ComponentBuilder(Class type) {
        this.type = type;
    }

    public void add(DependencySpec dependency) {
        dependencies.add(dependency);
    }

    public ComponentSpec build() {
        // The list is copied, so calls to add after build do not change a spec already built. The
        // factory is null if it was never assigned.
        return new ComponentSpec(type, new ArrayList<>(dependencies), factory);
    }
}
