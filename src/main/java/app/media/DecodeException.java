/*
 * Wraps an unexpected decoder failure cause under a fixed message.
 */
package app.media;

public final class DecodeException extends decoder.DecoderFailure {
	
	public DecodeException(Throwable cause) {
		super("Unexpected decode error", cause);
	}
}
