package measurement;

/** Measurement log component: writes under its tag once initialized. */
public class MeasurementLogger {
    private final String logTag;
    /**
     * Volatile, so initialize on one thread is seen by isInitialized on another.
     */
    private volatile boolean initialized;

    public MeasurementLogger(String logTag) {
        this.logTag = logTag;
    }

    public void initialize() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getLogTag() {
        return logTag;
    }
}
