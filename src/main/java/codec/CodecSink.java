package codec;

import android.os.Bundle;
import decoder.CryptoData;

/** Where a decoder's input goes: a codec taking plain and secure input buffers. */
public interface CodecSink {
    void queueInputBuffer2(int index, int size, int flags, long presentationTimeUs);

    /**
     * For encrypted samples; note that time comes before flags here, unlike queueInputBuffer2.
     */
    void queueSecureInputBuffer2(int index, CryptoData cryptoData, long presentationTimeUs, int flags);

    void setCodecParameters(Bundle params);

    void flush();

    void shutdown();
}
