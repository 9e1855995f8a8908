package extractor;

import java.io.EOFException;

/** Input over a byte array that can be peeked ahead of its read position without consuming it. */
public class PeekableInput {
    private final byte[] data;
    private int peekPosition;

    public PeekableInput(byte[] data) {
        this.data = data;
    }

    public int getPeekPosition() {
        return peekPosition;
    }

    /** Copies the next length bytes; EOFException, with nothing consumed, if fewer remain. */
    public void peekFully(byte[] target, int offset, int length) throws EOFException {
        // Advancing first does the bounds check, so on EOFException nothing is copied and the peek
        // position stays put.
        advancePeek(length);
        System.arraycopy(data, peekPosition - length, target, offset, length);
    }

    public void advancePeek(int length) throws EOFException {
        // Comparing against the remaining count avoids overflowing peekPosition + length. For
        // example, with 10 bytes and position 8, length 2 passes and length 3 throws.
        if (length > data.length - peekPosition) {
            throw new EOFException();
        }
        peekPosition += length;
    }

    public void resetPeek() {
        peekPosition = 0;
    }
}
