package app.common;

/** Holds an instance of {@link settings.Configuration}. */
public final class ConfigHolder {

  /**
   * Set once in the constructor and never reassigned.
   */
  public final settings.Configuration config;

  public ConfigHolder(settings.Configuration config) {
    this.config = config;
  }
}
