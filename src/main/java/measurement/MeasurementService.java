/*
 * Holds a measurement logger component and offers a static check that the component was created
 * and initialized before use.
 */
package measurement;

public class MeasurementService {
    public final MeasurementLogger logger;

    public MeasurementService(MeasurementLogger logger) {
        this.logger = logger;
    }

    /** Throws IllegalStateException unless the component exists and has been initialized. */
    public static void ensureInitialized(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
        // Because initialized is volatile, a flag set on another thread is seen here.
        if (!logger.isInitialized()) {
            throw new IllegalStateException("Component not initialized: " + logger.getClass());
        }
    }
}
