/*
 * Implements many unrelated callback and factory interfaces in one class. Each constructor picks
 * an int kind and a delegate object, and each method casts delegate to the type its role needs, so
 * calling a method on an instance built for another role throws ClassCastException when the
 * delegate is non-null and of another type. Only toString branches on kind. The consent methods
 * share an EnumMap keyed by ConsentType, parseId3Tag reuses a 10-byte ParsableBytes header buffer,
 * and getMutableConfig and toSnapshot work on the same u0_2 delegate.
 */
package app.common;

import listeners.ResultTarget;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.camera.core.impl.f0_2;
import androidx.camera.core.impl.t0_2;
import androidx.camera.core.impl.u0_2;
import androidx.camera.core.impl.w0_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import configs.ConfigBuilder;

import com.google.android.gms.common.api.internal.u_2;
import com.google.android.gms.common.internal.x_2;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.TaskCompletionSource;

import common.TagMetadata;

import androidx.core.util.Preconditions;

import bytes.ParsableBytes;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import measurement.ResponseCallback;
import measurement.ConsentType;
import measurement.ServiceConfig;
import measurement.UploadHandler;
import measurement.MeasurementService;
import measurement.MeasurementLogger;

import ui.StateListener;
import ui.BlockingCall;

import callbacks.FrameFilter;
import callbacks.BuilderTask;

public class CompositeHandler implements BlockingCall, StateListener, ConfigBuilder, fonts.FontStyleReader, diagnostics.DiagnosticLogger, outcomes.OutcomeListener, install.ResultCallback, providers.ValueFactory, u_2, ResponseCallback {

    /**
     * Role tag set by the constructors; toString renders the consent string only when it is 25.
     */
    public final int kind;
    public final Object delegate;

    @Override
    public final void onSuccess(Object obj) {
        ((ResultTarget) delegate).getClass();

        throw null;
    }

    /**
     * Generic constructor: the caller supplies both delegate and kind, and must pair them so that
     * later casts match.
     */
    public CompositeHandler(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Copies the given entries into a fresh EnumMap, so later setConsent calls never change the
     * caller's map.
     */
    public CompositeHandler(EnumMap enumMap) {
        kind = 25;
        delegate = new EnumMap(ConsentType.class);
        ((EnumMap) delegate).putAll(enumMap);
    }

    /**
     * Counter starting at 0 that getCount reads; nothing in this class changes it.
     */
    public CompositeHandler(int unused) {
        kind = 14;
        delegate = new AtomicInteger(0);
    }

    /**
     * Keeps only the service, which isDebugLoggable uses; the config argument is not stored.
     */
    public CompositeHandler(MeasurementService service, ServiceConfig config) {
        kind = 26;
        delegate = service;
    }

    /**
     * Kind 10 stores quirkSet's CaptureQuirk, and any other kind except 9 stores its DeviceQuirk.
     * Kind 9 wraps a nested handler built with kind 10, so for kind 9, delegate.delegate is the
     * CaptureQuirk.
     */
    public CompositeHandler(quirks.QuirkSet quirkSet, int kind) {
        this.kind = kind;
        if (kind != 9) {
            if (kind != 10) {
                delegate = (devicequirks.DeviceQuirk) quirkSet.get(devicequirks.DeviceQuirk.class);
                return;
            } else {
                delegate = (capturequirks.CaptureQuirk) quirkSet.get(capturequirks.CaptureQuirk.class);
                return;
            }
        }
        delegate = new CompositeHandler(quirkSet, 10);
    }

    /**
     * Rejects a null view before building the helper, so this constructor always leaves a
     * TextViewHelper as delegate.
     */
    public CompositeHandler(TextView textView) {
        kind = 16;
        Preconditions.checkNotNull(textView, "textView cannot be null");
        delegate = new text.TextViewHelper(textView);
    }

    /**
     * Picks the delegate by kind: 18 gives a SparseArray, 20 the 10-byte ParsableBytes that
     * parseId3Tag peeks headers into, and 25 an empty consent EnumMap. Any other kind, such as 7
     * from createWithListener, gets the object from u0_2.h().
     */
    public CompositeHandler(int kind, int unused) {
        this.kind = kind;

        if (kind != 18) {
            if (kind != 20) {
                if (kind != 25) {
                    delegate = u0_2.h();
                    return;
                } else {
                    delegate = new EnumMap(ConsentType.class);
                    return;
                }
            } else {
                delegate = new ParsableBytes(10);
                return;
            }
        }

        delegate = new SparseArray();
    }

    @Override
    public final void onFailure(Throwable throwable) {
        ((ResultTarget) delegate).getClass();

        throw null;
    }

    /**
     * Reports the code to the default profile callbacks first, then records it as the receiver's
     * result code.
     */
    @Override
    public final void onResultReceived(int code, Object data) {
        profiles.ProfileCallbacks.DEFAULT.onResultReceived(code, data);
        ((ProfileInstallReceiver) delegate).setResultCode(code);
    }




    /**
     * For kind 25, builds "1" followed by one code per ConsentType in enum declaration order.
     * Types with no entry use UNSET's code, so every type has a position even when the map is
     * empty.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 25:
                StringBuilder builder = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    measurement.ConsentSource source = (measurement.ConsentSource) ((EnumMap) delegate).get(type);
                    if (source == null) {
                        source = measurement.ConsentSource.UNSET;
                    }
                    builder.append(source.getCode());
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }


    @Override
    public void onProgressChanged(int progress) {}

    /**
     * ensureInitialized runs on the logger before its tag is read; the answer comes from
     * Log.isLoggable at DEBUG for that tag.
     */
    public final boolean isDebugLoggable() {
        MeasurementLogger logger = ((MeasurementService) delegate).logger;

        MeasurementService.ensureInitialized(logger);

        return Log.isLoggable(logger.getLogTag(), Log.DEBUG);
    }

    /**
     * Walks consecutive ID3 tags from the current peek position, using the kind-20 header buffer.
     * Only the first tag is copied and decoded; later tags are skipped by size. Returns null when
     * the input does not begin with a tag or hits end of input first.
     */
    public final TagMetadata parseId3Tag(extractor.PeekableInput extractorInput, FrameFilter frameFilter) throws IOException {
        int totalDataOffset = 0;
        TagMetadata frame = null;
        while (true) {
            ParsableBytes id3Header = (ParsableBytes) delegate;
            try {
                extractorInput.peekFully(id3Header.data, 0, 10);
            } catch (EOFException unused) {
                // End of input reached, stop processing.
                break;
            }
            id3Header.setPosition(0);
            // Check if the signature is ID3v2, stop processing if it is not.
            if (id3Header.readUnsignedInt24() != 4801587) {
                break;
            }
            id3Header.skipBytes(3); // Skip version and flags.
            // Size of the tag body, excluding the 10-byte header.
            int frameSize = id3Header.readSynchSafeInt();

            // Whole tag length; for example, a body of 100 bytes gives 110.
            int id3Size = 10 + frameSize;
            // The first tag's header and body are copied into one array for the parser; the body
            // of any later tag is skipped without decoding.
            if (frame == null) {
                byte[] data = peekTagData(extractorInput, id3Header.data, frameSize);
                frame = new id3.Id3Parser(frameFilter).decode(id3Size, data);
            } else {
                extractorInput.advancePeek(frameSize);
            }
            // Running total over all tags seen; two tags with bodies of 100 and 50 give 110 + 60 =
            // 170.
            totalDataOffset += id3Size;
        }
        // Rewinds the peek and then moves it past every tag found, so the next peek starts at the
        // first byte after the tags; with no tags, the offset stays 0.
        extractorInput.resetPeek();
        extractorInput.advancePeek(totalDataOffset);
        return frame;
    }

    /**
     * Returns the 10 header bytes followed by frameSize peeked body bytes, read in chunks of at
     * most 4096. A 5000-byte body takes chunks of 4096 and 904; a frameSize of 0 or less adds
     * nothing after the header.
     */
    private static byte[] peekTagData(extractor.PeekableInput extractorInput, byte[] header, int frameSize) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header, 0, 10);
        byte[] chunk = new byte[4096];
        int remaining = frameSize;
        while (remaining > 0) {
            int length = Math.min(remaining, chunk.length);
            extractorInput.peekFully(chunk, 0, length);
            out.write(chunk, 0, length);
            remaining -= length;
        }
        return out.toByteArray();
    }

    /**
     * Overwrites any earlier source for the type; needs the EnumMap delegate of kind 25.
     */
    public final void setConsent(ConsentType type, measurement.ConsentSource source) {
        ((EnumMap) delegate).put(type, source);
    }

    public final int getCount() {
        return ((AtomicInteger) delegate).get();
    }

    /**
     * Maps the value to a source: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives
     * INITIALIZATION, and any other value gives UNSET. The UNSET source is still stored and
     * replaces any earlier entry.
     */
    public final void setConsentFromValue(ConsentType type, int value) {
        measurement.ConsentSource source = measurement.ConsentSource.UNSET;
        if (value != -30) {
            if (value != -20) {
                if (value != -10) {
                    if (value != 0) {
                        if (value == 30) {
                            source = measurement.ConsentSource.INITIALIZATION;
                        }
                    } else {
                        source = measurement.ConsentSource.API;
                    }
                } else {
                    source = measurement.ConsentSource.MANIFEST;
                }
            } else {
                source = measurement.ConsentSource.API;
            }
        } else {
            source = measurement.ConsentSource.TCF;
        }

        ((EnumMap) delegate).put(type, source);
    }



    /**
     * Writes the data delegate into a parcel from service.zaa(), passes that parcel to service.zad
     * with code 1, then completes the task with null. If either call throws, setResult is not
     * reached.
     */
    @Override
    public final void accept(Object clientObject, Object sourceObject)  {
        com.google.android.gms.common.internal.f_2 client = (logging.LoggingClient) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        zaa service = (logging.LoggingService) client.getService();

        x_2 data = (x_2) delegate;
        Parcel parcel = service.zaa();
        zac.zac(parcel, data);
        service.zad(1, parcel);
        taskCompletionSource.setResult(null);
    }





    /**
     * Forwards every argument unchanged to the UploadHandler delegate.
     */
    @Override
    public final void onResponse(String name, int status, Throwable error, byte[] body, Map headers) {
        ((UploadHandler) delegate).handleResponse(name, status, error, body, headers);
    }





    @Override
    public void onStateChanged(int state) {}

    /**
     * Blocks until the task's load condition opens, then throws the stored error if one was set.
     * The catch passes that error, or anything thrown while waiting, through rethrow unchanged and
     * unwrapped.
     */
    @Override
    public final void awaitResult() {
        try {
            loading.LoadTask task = (loading.LoadTask) delegate;
            task.loadCondition.block();
            androidx.datastore.preferences.protobuf.o_2 error = task.error;
            if (error != null) {
                throw error;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }


    @Override
    public final t0_2 getMutableConfig() {
        return (u0_2) delegate;
    }

    /**
     * Returns the package name of the Context supplied by the provider delegate; a null name
     * throws NullPointerException instead of being returned.
     */
    @Override
    public final Object get() {
        String packageName = ((Context) ((inject.ContextProvider) delegate).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }



    @Override
    public final int getWeight(Object entry) {
        return ((provider.FontEntry) entry).weight;
    }

    @Override
    public final boolean isItalic(Object entry) {
        return ((provider.FontEntry) entry).italic;
    }

    /**
     * Wraps the result of w0_2.b, applied to the same u0_2 delegate that getMutableConfig exposes,
     * in a BuiltConfig with 6.
     */
    public final impl.BuiltConfig toSnapshot() {
        return new impl.BuiltConfig(w0_2.b((u0_2) delegate), 6);
    }

    @Override
    public final void logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }





    /**
     * Throws the given throwable as it is. The unchecked cast to T lets checked exceptions escape
     * without being declared or wrapped, and the RuntimeException return type lets callers write
     * throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds a kind-7 handler, whose delegate comes from u0_2.h(), and registers a BuilderTask
     * holding both the handler and the target with target.d before returning it.
     */
    public static CompositeHandler createWithListener(f0_2 target) {
        CompositeHandler handler = new CompositeHandler(7, 0);
        target.d(new BuilderTask(handler, target, 1));
        return handler;
    }


    /**
     * On API 33 and above, wraps the camera's DynamicRangeProfiles when that characteristic is
     * present. Below 33, or when the characteristic is absent, returns
     * ranges.DynamicRanges.DEFAULT.
     */
    public static CompositeHandler fromCameraCharacteristics(cameradata.CharacteristicsWrapper characteristics) {
        int sdkInt = Build.VERSION.SDK_INT;
        CompositeHandler handler = null;
        if (sdkInt >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                Preconditions.checkState(sdkInt >= 33,
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.");
                handler = new CompositeHandler(new ranges.ProfilesWrapper(dynamicRangeProfiles), 5);
            }
        }
        if (handler != null) {
            return handler;
        }
        return ranges.DynamicRanges.DEFAULT;
    }

}
