/*
 * Turns a raw ID3v2 tag into a list of id and value frames. decode checks the header's version and
 * flags, undoes unsynchronisation for pre-v2.4 bodies and skips any extended header. It then walks
 * the frame headers until padding, the end of the body, or a frame that overruns the body. Text
 * frames other than TXX* become strings through decodeText, and all other frames keep their raw
 * bytes. readInt decodes both plain big-endian and synchsafe sizes.
 */
package id3;

import callbacks.FrameFilter;
import common.TagMetadata;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Decodes the frames of an ID3v2.2/2.3/2.4 tag; a null filter keeps every frame. */
public final class Id3Parser {
    private static final Charset[] CHARSETS = {StandardCharsets.ISO_8859_1, StandardCharsets.UTF_16, StandardCharsets.UTF_16BE, StandardCharsets.UTF_8};
    private final FrameFilter filter;

    public Id3Parser(FrameFilter filter) {
        this.filter = filter;
    }

    /**
     * data holds the 10-byte tag header and the tag body; size is the whole tag's size. Returns null
     * for an unsupported version or a compressed v2.2 tag.
     */
    public TagMetadata decode(int size, byte[] data) {
        int major = data[3];
        int flags = data[5];
        // In v2.2, flag 0x40 marks a compressed tag, which is not handled, so such tags are
        // rejected.
        if (major < 2 || major > 4 || (major == 2 && (flags & 0x40) != 0)) {
            return null;
        }
        // Bytes in data past size are left out of the body.
        byte[] body = Arrays.copyOfRange(data, 10, Math.min(size, data.length));
        // v2.4 marks unsynchronisation per frame, so only v2.2 and v2.3 undo it across the whole
        // body.
        if ((flags & 0x80) != 0 && major < 4) {
            body = removeUnsync(body);
        }
        int pos = 0;
        if (major > 2 && (flags & 0x40) != 0 && body.length >= 4) {
            // v2.3's extended header size excludes its own 4 bytes, v2.4's includes them.
            pos = major == 3 ? 4 + readInt(body, 0, 4, false) : readInt(body, 0, 4, true);
        }
        int idLength = major == 2 ? 3 : 4;
        int headerLength = major == 2 ? 6 : 10;
        List<TagMetadata.Frame> frames = new ArrayList<>();
        // A zero byte where a frame id should start marks padding, which ends the frame list.
        while (pos >= 0 && body.length - pos >= headerLength && body[pos] != 0) {
            String id = new String(body, pos, idLength, StandardCharsets.ISO_8859_1);
            // Only v2.4 frame sizes are synchsafe, and v2.2 sizes take 3 bytes.
            int frameSize = readInt(body, pos + idLength, major == 2 ? 3 : 4, major == 4);
            int frameFlags = major == 2 ? 0 : (body[pos + 8] & 0xFF) << 8 | body[pos + 9] & 0xFF;
            int start = pos + headerLength;
            // A frame claiming more bytes than remain stops parsing, and the frames already read
            // are kept.
            if (frameSize < 0 || frameSize > body.length - start) {
                break;
            }
            pos = start + frameSize;
            if (filter != null && !filter.keep(major, id)) {
                continue;
            }
            byte[] content = Arrays.copyOfRange(body, start, pos);
            // Frames with any of these flag bits set stay as raw bytes, since their content is not
            // read as plain text.
            boolean packed = (frameFlags & (major == 3 ? 0xC0 : 0x0F)) != 0;
            Object value = content;
            if (id.charAt(0) == 'T' && !id.startsWith("TXX") && !packed) {
                value = decodeText(content);
            }
            frames.add(new TagMetadata.Frame(id, value));
        }
        return new TagMetadata(frames);
    }

    private static String decodeText(byte[] content) {
        if (content.length == 0) {
            return "";
        }
        int encoding = content[0];
        // Encoding bytes 0 to 3 index CHARSETS, and any other value falls back to ISO-8859-1.
        Charset charset = encoding >= 0 && encoding < 4 ? CHARSETS[encoding] : StandardCharsets.ISO_8859_1;
        String text = new String(content, 1, content.length - 1, charset);
        int end = text.length();
        // Trailing NUL terminators are trimmed.
        while (end > 0 && text.charAt(end - 1) == 0) {
            end--;
        }
        return text.substring(0, end);
    }

    private static int readInt(byte[] b, int offset, int length, boolean synchSafe) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            // Synchsafe bytes carry 7 bits each, so 00 00 02 01 gives 2*128+1 = 257, while plain
            // big-endian gives 0x0201 = 513.
            value = synchSafe ? value << 7 | b[offset + i] & 0x7F : value << 8 | b[offset + i] & 0xFF;
        }
        return value;
    }

    /** Drops the 0x00 stuffed after each 0xFF by unsynchronisation. */
    private static byte[] removeUnsync(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        for (int i = 0; i < data.length; i++) {
            out.write(data[i]);
            // For example, FF 00 E0 becomes FF E0.
            if ((data[i] & 0xFF) == 0xFF && i + 1 < data.length && data[i + 1] == 0) {
                i++;
            }
        }
        return out.toByteArray();
    }
}
