package components;

/** Processors that turn a registrar into its components. */
public final class RegistrarProcessors {
    /** Answers the registrar's own component list unchanged. */
    public static final com.it_nomads.fluttersecurestorage.ciphers.a_2 DEFAULT =
            new com.it_nomads.fluttersecurestorage.ciphers.a_2(0);

    /**
     * Not instantiable; the class holds only the shared constant.
     */
    private RegistrarProcessors() {
    }
}
