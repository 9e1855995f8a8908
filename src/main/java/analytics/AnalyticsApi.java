/*
 * Declares the measurement calls a caller can forward: event logging, user properties, begin and
 * end exposure by id, clearing and listing entries per origin and name, and getters for screen,
 * instance and app ids and the next event id; it holds no state of its own.
 */
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The measurement calls the bridge forwards. */
public interface AnalyticsApi {
    void logEvent(String origin, String name, Bundle params);

    void setProperties(Bundle properties);

    void beginExposure(String id);

    void endExposure(String id);

    void clearEntry(String origin, String name, Bundle params);

    List getEntries(String origin, String name);

    int getMaxCount(String origin);

    Map getProperties(String origin, String name, boolean includeInternal);

    String getScreenName();

    String getScreenClass();

    String getInstanceId();

    String getAppId();

    long nextEventId();
}
