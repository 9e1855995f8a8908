package analyticsconnector;

import android.os.Bundle;

import analytics.AnalyticsApi;

/** Logs events of other SDKs through the analytics measurement API. */
public final class ConnectorImpl implements Connector {
    private final AnalyticsApi measurement;

    public ConnectorImpl(AnalyticsApi measurement) {
        this.measurement = measurement;
    }

    /**
     * Forwards origin, name and params unchanged to the measurement API.
     */
    public void logEvent(String origin, String name, Bundle params) {
        measurement.logEvent(origin, name, params);
    }
}
