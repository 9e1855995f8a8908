/*
 * Adds a settable position to the decoder contract.
 */
package app.media;

public interface DecoderOutputBuffer extends decoder.MediaDecoder {

  void setPositionUs(long positionUs);
}
