package personalization;

import java.util.HashMap;
import java.util.Map;

import analyticsconnector.Connector;
import inject.ValueProvider;

/** Logs personalization choices through the analytics connector, once per key and choice id. */
public final class ChoiceLogger {
    /**
     * The connector may be null when it is unavailable, so each use checks.
     */
    public final ValueProvider<Connector> connectorProvider;
    /** The choice id last logged for each config key. */
    public final Map<String, String> loggedChoices = new HashMap<>();

    public ChoiceLogger(ValueProvider<Connector> connectorProvider) {
        this.connectorProvider = connectorProvider;
    }
}
