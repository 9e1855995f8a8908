package encoders;

/** Encodes values of the class it is registered for (see encoding.EncoderRegistry). */
public interface ValueEncoder {
}
