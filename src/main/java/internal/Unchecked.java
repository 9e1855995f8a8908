package internal;

public final class Unchecked {
  private Unchecked() {}

  /** Takes a value that is deliberately left unused. */
  public static void consume(Object value) {}
}
