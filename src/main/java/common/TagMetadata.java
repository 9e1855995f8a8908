package common;

import java.util.List;

/** The frames of one ID3 tag: text frames as String, others as their raw bytes. */
public final class TagMetadata {
    public static final class Frame {
        public final String id;
        public final Object value;

        public Frame(String id, Object value) {
            this.id = id;
            this.value = value;
        }
    }

    public final List<Frame> frames;

    public TagMetadata(List<Frame> frames) {
        this.frames = frames;
    }

    /** Value of the first frame with this id, or null. */
    public Object get(String id) {
        // Linear scan where the first match wins; null also comes back when the matching frame's
        // value is itself null.
        for (Frame frame : frames) {
            if (frame.id.equals(id)) {
                return frame.value;
            }
        }
        return null;
    }
}
