package textdecoder;

import java.util.ArrayDeque;

import app.media.CueOutputBuffer;
import app.media.ReturnToPoolBuffer;

/**
 * A cue decoder's shared state: its lock, the pool of output buffers free for decoding (the first
 * availableOutputCount slots of availableOutputs) and the inputs queued for decoding. The decode
 * thread waits on the lock until an input and an output are both there.
 */
public class CueDecoder {
  public final Object lock = new Object();
  /**
   * Guarded by lock, like the output pool.
   */
  public final ArrayDeque queuedInputs = new ArrayDeque();
  public final CueOutputBuffer[] availableOutputs;
  public int availableOutputCount;

  public CueDecoder(int outputCount) {
    availableOutputs = new CueOutputBuffer[outputCount];
    for (int i = 0; i < outputCount; i++) {
      // Each buffer holds this decoder, so it can return itself to the pool.
      availableOutputs[i] = new ReturnToPoolBuffer(this);
    }
    // Every output starts free; change this count only while holding lock.
    availableOutputCount = outputCount;
  }
}
