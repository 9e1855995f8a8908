package configstore;

import org.json.JSONObject;

/** A fetched config: its values and the personalization metadata of its keys. */
public final class FetchedConfig {
    public final JSONObject configValues;
    /**
     * Kept beside the values; both objects are held as given, not copied.
     */
    public final JSONObject personalizationMetadata;

    public FetchedConfig(JSONObject configValues, JSONObject personalizationMetadata) {
        this.configValues = configValues;
        this.personalizationMetadata = personalizationMetadata;
    }
}
