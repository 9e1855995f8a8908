/*
 * Forwards each AnalyticsApi method to a wrapped AnalyticsApi, passing arguments through unchanged
 * and returning its results as they are. It keeps no state beyond the delegate reference, so
 * behavior and null handling come entirely from the wrapped object.
 */
package measurement.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import analytics.AnalyticsApi;

public final class MeasurementDelegate extends AbstractMeasurement {

    /**
     * Fixed at construction but public, so callers can also reach the wrapped object directly.
     */
    public final AnalyticsApi delegate;

    /**
     * The delegate is not checked for null, so a null one fails only at the first forwarded call.
     */
    public MeasurementDelegate(AnalyticsApi delegate) {
        this.delegate = delegate;
    }

    public @Override void logEvent(String origin, String name, Bundle params) {
        delegate.logEvent(origin, name, params);
    }

    public @Override void setProperties(Bundle properties) {
        delegate.setProperties(properties);
    }

    public @Override void beginExposure(String id) {
        delegate.beginExposure(id);
    }

    public @Override void endExposure(String id) {
        delegate.endExposure(id);
    }

    public @Override void clearEntry(String origin, String name, Bundle params) {
        delegate.clearEntry(origin, name, params);
    }

    /**
     * The raw List is returned exactly as the delegate supplies it.
     */
    public @Override List getEntries(String origin, String name) {
        return delegate.getEntries(origin, name);
    }

    public @Override int getMaxCount(String origin) {
        return delegate.getMaxCount(origin);
    }

    public @Override Map getProperties(String origin, String name, boolean includeInternal) {
        return delegate.getProperties(origin, name, includeInternal);
    }

    public @Override String getScreenName() {
        return delegate.getScreenName();
    }

    public @Override String getScreenClass() {
        return delegate.getScreenClass();
    }

    public @Override String getInstanceId() {
        return delegate.getInstanceId();
    }

    public @Override String getAppId() {
        return delegate.getAppId();
    }

    public @Override long nextEventId() {
        return delegate.nextEventId();
    }
}
