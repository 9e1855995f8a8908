package components;

import java.util.List;

/** Lists the components of one module; named in the manifest for {@link RegistrarDiscovery}. */
public interface ComponentRegistrar {
    /**
     * Specs are keyed by type; a duplicate type replaces the earlier spec.
     */
    List<ComponentSpec> getComponents();
}
