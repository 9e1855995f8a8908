package apifeatures;

/** A named API feature and its version. */
public final class ApiFeature {
    public final String name;
    /**
     * A long; ModuleFeatures declares vision.barcode at version 1.
     */
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
