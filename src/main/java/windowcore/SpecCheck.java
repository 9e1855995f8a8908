package windowcore;

import logging.SystemLogger;

/** A value under check, with the mode deciding what a failed check does and where it logs. */
public final class SpecCheck {
  public final Object value;
  /**
   * On failure, STRICT throws, LOG writes to logger and QUIET does nothing.
   */
  public final CheckMode mode;
  public final SystemLogger logger;

  public SpecCheck(Object value, CheckMode mode, SystemLogger logger) {
    this.value = value;
    this.mode = mode;
    this.logger = logger;
  }
}
