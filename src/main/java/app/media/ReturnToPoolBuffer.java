package app.media;

public final class ReturnToPoolBuffer extends CueOutputBuffer {
  public final textdecoder.CueDecoder owner;

  public ReturnToPoolBuffer(textdecoder.CueDecoder owner) {
    this.owner = owner;
  }

  @Override
  public final void release() {
    textdecoder.CueDecoder fDecoder = this.owner;
    synchronized (fDecoder.lock) {
			this.clear();
      int size = fDecoder.availableOutputCount++;
      fDecoder.availableOutputs[size] = this;
      if (!fDecoder.queuedInputs.isEmpty() && fDecoder.availableOutputCount > 0) {
        fDecoder.lock.notify();
      }
    }
  }
}
