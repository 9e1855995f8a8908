package measurement.bridge;

import analytics.AnalyticsApi;

/**
 * Base type for {@link AnalyticsApi} implementations.
 */
public abstract class AbstractMeasurement implements AnalyticsApi {
}
