/*
 * Declares a single callback that receives an EncoderRegistry to fill with encoders.
 */
package encoding;

public interface EncoderConfigurator {
    void configure(EncoderRegistry encoderRegistry);
}
