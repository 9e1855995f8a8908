package app.common;

import apifeatures.ApiFeature;

/** The API features this module offers. */
public final class ModuleFeatures {
    public static final ApiFeature[] ALL = {new ApiFeature("vision.barcode", 1)};

    /**
     * Private constructor: this class holds constants only.
     */
    private ModuleFeatures() {
    }
}
