package components;

/** A type a component needs from the registry. */
public final class DependencySpec {
    public final Class type;

    private DependencySpec(Class type) {
        this.type = type;
    }

    /**
     * The registry checks each one at construction and fails if its type is unregistered.
     */
    public static DependencySpec required(Class type) {
        return new DependencySpec(type);
    }
}
