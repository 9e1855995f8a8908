package app.common;

import java.util.List;

/** Registers the common components; named by the discovery service's meta-data in the manifest. */
public final class CommonComponentRegistrar implements components.ComponentRegistrar {
    @Override
    public List<components.ComponentSpec> getComponents() {
        // List.of returns an immutable list, so callers cannot add to it.
        return List.of(InstanceIdProvider.COMPONENT);
    }
}
