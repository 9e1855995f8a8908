package settings;

/** Settings held by app.common.ConfigHolder. */
public class Configuration {
}
