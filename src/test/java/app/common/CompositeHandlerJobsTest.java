/*
 * Robolectric tests for CompositeHandler, where the constructor argument type or an int selector
 * picks the behaviour under test. The areas covered are consent strings, ID3 parsing over a
 * PeekableInput, camera config snapshots and quirk lookup, logging and upload forwarding, a binder
 * call, broadcast result codes, font entries and a blocking load. The helpers tag and concat
 * assemble ID3 byte streams for the parser tests. The installer test registers a receiver and
 * idles the main looper so the ordered broadcast reaches its final receiver.
 */
package app.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.*;
import android.util.Log;
import android.widget.TextView;
import androidx.camera.core.impl.*;
import androidx.datastore.preferences.protobuf.o_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import com.google.android.gms.common.internal.x_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.*;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CompositeHandlerJobsTest {
    /**
     * Builds a 10-byte ID3 header (version byte 4, no flags) followed by bodySize bytes: body is
     * copied to the start and the rest stays zero. The size is split into 7-bit groups, so 200
     * becomes bytes 1 and 72 (1 × 128 + 72 = 200). Sizes fit these two bytes only below 16384.
     */
    static byte[] tag(int bodySize, byte... body) {
        byte[] t = Arrays.copyOf(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, (byte) (bodySize >> 7), (byte) (bodySize & 0x7F)}, 10 + bodySize);
        System.arraycopy(body, 0, t, 10, body.length);
        return t;
    }

    static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    @Test
    public void consentStringListsOneCodePerType() {
        EnumMap<ConsentType, ConsentSource> map = new EnumMap<>(ConsentType.class);
        map.put(ConsentType.AD_STORAGE, ConsentSource.MANIFEST);
        // The map is copied at construction, so AD_USER_DATA, added afterwards, stays 0 in
        // copied's string.
        CompositeHandler copied = new CompositeHandler(map);
        map.put(ConsentType.AD_USER_DATA, ConsentSource.TCF);
        copied.setConsentFromValue(ConsentType.ANALYTICS_STORAGE, -30);
        // A leading 1 is followed by one digit per type in ConsentType order. AD_STORAGE from
        // MANIFEST gives 1, ANALYTICS_STORAGE from value -30 gives 4, and the two unset types give
        // 0.
        assertEquals("1" + "1" + "4" + "0" + "0", copied.toString());
        CompositeHandler empty = new CompositeHandler(25, 0);
        empty.setConsent(ConsentType.AD_PERSONALIZATION, ConsentSource.API);
        assertEquals("10003", empty.toString());
    }

    @Test
    public void id3DecodesFirstTagSkipsSecond() throws Exception {
        // Frame layout: ID TIT2, a four-byte size of 3, two flag bytes, then encoding byte 3
        // (UTF-8 in ID3) and the text Hi.
        byte[] frame = {'T', 'I', 'T', '2', 0, 0, 0, 3, 0, 0, 3, 'H', 'i'};
        byte[] first = tag(frame.length, frame);
        // The second tag declares a 200-byte body, so it is 210 bytes long. Its frame is not
        // decoded, and the parse stops at the 0xFF 0xFB MPEG sync bytes that follow.
        byte[] second = tag(200, new byte[] {'T', 'A', 'L', 'B', 0, 0, 0, 2, 0, 0, 3, 'X'});
        extractor.PeekableInput input = new extractor.PeekableInput(concat(first, second, new byte[] {(byte) 0xFF, (byte) 0xFB, 0x50, 0, 0, 0, 0, 0, 0, 0, 0}));
        common.TagMetadata meta = new CompositeHandler(20, 0).parseId3Tag(input, null);
        assertEquals(1, meta.frames.size());
        assertEquals("Hi", meta.get("TIT2"));
        // The peek position ends just past both tags: 23 + 210 = 233.
        assertEquals(first.length + second.length, input.getPeekPosition());

        extractor.PeekableInput audio = new extractor.PeekableInput(new byte[] {(byte) 0xFF, (byte) 0xFB, 0x50, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        // Input that doesn't start with ID3 gives null and leaves the peek position at 0.
        assertNull(new CompositeHandler(20, 0).parseId3Tag(audio, null));
        assertEquals(0, audio.getPeekPosition());
    }

    @Test
    public void cameraConfigQuirksAndRanges() {
        c_2 opt = new c_2("camera.name", String.class);
        CompositeHandler builder = new CompositeHandler(7, 0);
        // getMutableConfig exposes the live config, while toSnapshot copies it, so the later
        // "front" doesn't reach snap. Selector 7 gives a snapshot of kind 6.
        u0_2 config = (u0_2) builder.getMutableConfig();
        config.m(opt, "back");
        impl.BuiltConfig snap = builder.toSnapshot();
        config.m(opt, "front");
        assertEquals("back", snap.config.e(opt));
        assertEquals(6, snap.kind);

        f0_2 target = new f0_2();
        // createWithListener registers exactly one Runnable on target. Running it copies target's
        // current options into the follower's config.
        CompositeHandler follower = CompositeHandler.createWithListener(target);
        assertEquals(1, target.c.size());
        target.m(opt, "wide");
        target.c.get(0).run();
        assertEquals("wide", follower.getMutableConfig().e(opt));

        devicequirks.DeviceQuirk device = new devicequirks.DeviceQuirk();
        capturequirks.CaptureQuirk capture = new capturequirks.CaptureQuirk();
        quirks.QuirkSet set = new quirks.QuirkSet(Arrays.asList(device, capture));
        // Selector 3 picks the DeviceQuirk and 10 the CaptureQuirk. Selector 9 wraps another
        // handler whose delegate is the CaptureQuirk.
        assertSame(device, new CompositeHandler(set, 3).delegate);
        assertSame(capture, new CompositeHandler(set, 10).delegate);
        assertSame(capture, ((CompositeHandler) new CompositeHandler(set, 9).delegate).delegate);

        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Without the dynamic-range key, the shared DEFAULT instance is returned. Once profiles
        // are set, a kind-5 handler wraps that same profiles object.
        assertSame(ranges.DynamicRanges.DEFAULT, CompositeHandler.fromCameraCharacteristics(new cameradata.CharacteristicsWrapper(cc)));
        DynamicRangeProfiles profiles = new DynamicRangeProfiles(new long[] {DynamicRangeProfiles.HLG10, DynamicRangeProfiles.HLG10, 0});
        shadowOf(cc).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles);
        CompositeHandler ranged = CompositeHandler.fromCameraCharacteristics(new cameradata.CharacteristicsWrapper(cc));
        assertEquals(5, ranged.kind);
        assertSame(profiles, ((ranges.ProfilesWrapper) ranged.delegate).profiles);
    }

    @Test
    public void measurementLoggabilityAndUpload() {
        MeasurementLogger logger = new MeasurementLogger("FA-TEST");
        logger.initialize();
        CompositeHandler handler = new CompositeHandler(new MeasurementService(logger), new ServiceConfig());
        // isDebugLoggable follows the logger tag's loggable level: an INFO threshold gives false
        // and a DEBUG threshold gives true.
        ShadowLog.setLoggable("FA-TEST", Log.INFO);
        assertFalse(handler.isDebugLoggable());
        ShadowLog.setLoggable("FA-TEST", Log.DEBUG);
        assertTrue(handler.isDebugLoggable());

        Object[] got = new Object[3];
        UploadHandler upload = (name, status, error, body, headers) -> { got[0] = name; got[1] = status; got[2] = body; };
        byte[] body = {1, 2};
        // Selector 27 passes the response to the UploadHandler unchanged, including the same body
        // array instance.
        new CompositeHandler(upload, 27).onResponse("app", 204, null, body, Collections.emptyMap());
        assertArrayEquals(new Object[] {"app", 204, body}, got);
    }

    @Test
    public void telemetryCallTransactsParcel() {
        Object[] seen = new Object[3];
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The binder checks the interface token, then reads a presence int of 1, the int
                // value and a string list.
                data.enforceInterface(logging.LoggingService.DESCRIPTOR);
                seen[0] = code;
                seen[1] = data.readInt() == 1 ? data.readInt() : -1;
                seen[2] = data.createStringArrayList();
                return true;
            }
        };
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // accept sends transaction code 1 carrying the 42 and ["call"] given to x_2, then
        // completes source successfully.
        new CompositeHandler(new x_2(42, Arrays.asList("call")), 12).accept(new logging.LoggingClient(binder), source);
        assertArrayEquals(new Object[] {1, 42, Arrays.asList("call")}, seen);
        assertTrue(source.getTask().isSuccessful());
    }

    public static class Receiver extends ProfileInstallReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Selector 11 sets the ordered broadcast's result code to the given 10.
            new CompositeHandler(this, 11).onResultReceived(10, null);
        }
    }

    @Test
    public void installerResultSetsReceiverCode() {
        Application app = RuntimeEnvironment.getApplication();
        app.registerReceiver(new Receiver(), new IntentFilter("test.INSTALL"), Context.RECEIVER_EXPORTED);
        int[] code = {-1};
        // The final receiver of an ordered broadcast runs last and reads the result code that
        // Receiver set.
        app.sendOrderedBroadcast(new Intent("test.INSTALL"), null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) { code[0] = getResultCode(); }
        }, null, 0, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, code[0]);
        // logDiagnostic writes exactly two entries under the tag ProfileInstaller.
        new CompositeHandler(new Receiver(), 11).logDiagnostic();
        assertEquals(2, ShadowLog.getLogsForTag("ProfileInstaller").size());
    }

    @Test
    public void fontEntryAndTextView() {
        CompositeHandler reader = new CompositeHandler(new Object(), 15);
        provider.FontEntry entry = new provider.FontEntry(700, true);
        // Selector 15 reads the weight and italic flag stored in the entry.
        assertEquals(700, reader.getWeight(entry));
        assertTrue(reader.isItalic(entry));
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // The TextView form gives kind 16 and a TextViewHelper around that same view.
        CompositeHandler wrapped = new CompositeHandler(view);
        assertEquals(16, wrapped.kind);
        assertSame(view, ((text.TextViewHelper) wrapped.delegate).textView);
    }

    @Test
    public void packageNameCountAndBlockingLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Selector 1 returns the context's package name.
        assertEquals(app.getPackageName(), new CompositeHandler(new inject.ContextProvider(app), 1).get());
        assertEquals(0, new CompositeHandler(0).getCount());
        loading.LoadTask task = new loading.LoadTask();
        o_2 failure = new o_2("truncated");
        Thread loader = new Thread(() -> task.complete(failure));
        loader.start();
        try {
            // awaitResult blocks until the task completes on the other thread, then rethrows the
            // failure object itself rather than a wrapper.
            new CompositeHandler(task, 2).awaitResult();
            fail();
        } catch (Throwable t) {
            assertSame(failure, t);
        }
        loader.join();
    }
}
