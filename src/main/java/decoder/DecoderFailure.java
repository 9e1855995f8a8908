package decoder;

/** A failure while decoding media. */
public class DecoderFailure extends Exception {
  /**
   * Checked, so decoding failures must be declared or handled.
   */
  public DecoderFailure(String message, Throwable cause) {
    super(message, cause);
  }
}
