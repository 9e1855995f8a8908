package app.bridge;

/** A named value derived from the app's context. */
public final class ContextInfoValue {
    public final String name;
    /**
     * Derived from the app's context; name labels it.
     */
    public final String value;

    public ContextInfoValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
