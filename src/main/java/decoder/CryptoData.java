package decoder;

import android.media.MediaCodec;

/** Encryption data of one sample, in the form the platform codec takes. */
public final class CryptoData {
    /**
     * Final, so the object keeps the same CryptoInfo for its whole life.
     */
    public final MediaCodec.CryptoInfo platformCryptoInfo = new MediaCodec.CryptoInfo();
}
