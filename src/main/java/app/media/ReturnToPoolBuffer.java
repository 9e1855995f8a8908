/*
 * Returns a released output buffer to its owning decoder's pool.
 */
package app.media;

public final class ReturnToPoolBuffer extends CueOutputBuffer {
  public final textdecoder.CueDecoder owner;

  public ReturnToPoolBuffer(textdecoder.CueDecoder owner) {
    this.owner = owner;
  }

  @Override
  public final void release() {
    textdecoder.CueDecoder decoder = this.owner;
    synchronized (decoder.lock) {
			this.clear();
      decoder.availableOutputs[decoder.availableOutputCount++] = this;
      // Wakes one waiting thread only when queued input and a free output both exist.
      if (!decoder.queuedInputs.isEmpty() && decoder.availableOutputCount > 0) {
        decoder.lock.notify();
      }
    }
  }
}
