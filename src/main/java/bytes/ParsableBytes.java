package bytes;

/** Big-endian reader over a byte array. */
public final class ParsableBytes {
    public final byte[] data;
    private int position;

    public ParsableBytes(int size) {
        data = new byte[size];
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedInt24() {
        // Each byte is masked to 0..255 so sign extension cannot spread; e.g. bytes 01 02 03 give
        // 66051.
        int value = (data[position] & 0xFF) << 16 | (data[position + 1] & 0xFF) << 8 | data[position + 2] & 0xFF;
        position += 3;
        return value;
    }

    /** Four bytes holding seven bits each, as ID3 sizes are stored. */
    public int readSynchSafeInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            // The top bit of each byte is dropped; e.g. 00 00 02 01 gives 2*128+1 = 257.
            value = value << 7 | data[position++] & 0x7F;
        }
        return value;
    }
}
