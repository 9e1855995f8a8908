/*
 * Binds a class to a ValueEncoder and returns an EncoderRegistry, which lets registrations be
 * chained.
 */
package encoding;

import encoders.ValueEncoder;

public interface EncoderRegistry {
    EncoderRegistry registerEncoder(Class cls, ValueEncoder valueEncoder);
}
