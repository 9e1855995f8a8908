/*
 * Rule-level checks for CompositeHandler: how consent values map to source digits, ID3 v2.3 size
 * handling and frame filtering, rejection of an unknown tag version, and the errors raised by null
 * or uninitialized inputs.
 */
package app.common;

import static org.junit.Assert.*;

import android.content.ContextWrapper;
import common.TagMetadata;
import extractor.PeekableInput;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompositeHandlerRulesTest {
    /**
     * Parses data from its start with selector 20. filter decides which frames are kept, and null
     * keeps them all.
     */
    private static TagMetadata parse(byte[] data, callbacks.FrameFilter filter) throws Exception {
        return new CompositeHandler(20, 0).parseId3Tag(new PeekableInput(data), filter);
    }

    @Test
    public void consentValuesMapToSources() {
        CompositeHandler handler = new CompositeHandler(25, 0);
        int[] values = {-20, 0, -10, 30};
        for (int i = 0; i < 4; i++) handler.setConsentFromValue(ConsentType.values()[i], values[i]);
        // After the leading 1, the values map to digits -20 → 3, 0 → 3, -10 → 1 and 30 → 2.
        // Setting 99 afterwards turns AD_STORAGE back to 0.
        assertEquals("13312", handler.toString());
        handler.setConsentFromValue(ConsentType.AD_STORAGE, 99);
        assertEquals("10312", handler.toString());
    }

    @Test
    public void id3SizesAreSynchSafeAndV23FramesPlain() throws Exception {
        // Tag body of 150 bytes: synchsafe 0x01 0x16; v2.3 frame size 0x00000080 is 128 as a plain int.
        byte[] data = new byte[10 + 150 + 4];
        byte[] head = {'I', 'D', '3', 3, 0, 0, 0, 0, 1, 22, 'T', 'P', 'E', '1', 0, 0, 0, (byte) 0x80, 0, 0, 0, 'A', 'B'};
        System.arraycopy(head, 0, data, 0, head.length);
        PeekableInput input = new PeekableInput(data);
        TagMetadata meta = new CompositeHandler(20, 0).parseId3Tag(input, null);
        assertEquals("AB", meta.get("TPE1"));
        // Peeking ends after the 10 header bytes plus the 150-byte body, at 160, so the last 4
        // bytes are never read.
        assertEquals(160, input.getPeekPosition());
        // A filter that refuses TPE1 drops the only frame.
        assertEquals(0, parse(data, (version, id) -> !id.equals("TPE1")).frames.size());
        // Version byte 5 is not accepted, so the parse returns null.
        data[3] = 5;
        assertNull(parse(data, null));
    }

    @Test
    public void uninitializedLoggerIsRejected() {
        CompositeHandler handler = new CompositeHandler(new MeasurementService(new MeasurementLogger("FA")), null);
        // The check throws IllegalStateException when the logger was never initialized, and also
        // when the service has no logger.
        assertThrows(IllegalStateException.class, handler::isDebugLoggable);
        CompositeHandler none = new CompositeHandler(new MeasurementService(null), null);
        assertThrows(IllegalStateException.class, none::isDebugLoggable);
    }

    @Test
    public void nullPackageAndNullTextViewThrow() {
        ContextWrapper noName = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() { return null; }
        };
        // A null package name raises NullPointerException instead of being returned. A null
        // TextView fails at construction with the message checked below.
        assertThrows(NullPointerException.class, () -> new CompositeHandler(new inject.ContextProvider(noName), 1).get());
        NullPointerException e = assertThrows(NullPointerException.class, () -> new CompositeHandler((android.widget.TextView) null));
        assertEquals("textView cannot be null", e.getMessage());
    }
}
