package registry

/** An item held by a registry. */
interface RegistryItem
