package app.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.os.Bundle;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.util.Pair;
import android.view.*;
import android.widget.FrameLayout;
import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.*;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.*;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import io.sentry.s3_2;
import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import analytics.*;
import analyticsconnector.ConnectorImpl;
import appcore.AppHandle;
import configstore.FetchedConfig;
import cameraimpl.SessionCallbackAdapter;
import collect.KeyedMap;
import dispatch.VideoEventRelay;
import emojiloader.BackgroundLoader;
import immutable.*;
import internal.PendingFailure;
import loadcallbacks.LoaderCallback;
import mediasource.*;
import playback.*;
import personalization.ChoiceLogger;
import playercommon.FormatInfo;
import remoteconfig.*;
import runners.*;
import sessionevents.ListenerTarget;
import streaming.*;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    static final Context CTX = RuntimeEnvironment.getApplication();

    static void run(Object a, Object b, Object c, int kind) {
        new DispatchTask(a, b, c, kind).run();
    }

    @Test public void captureCallbacks() {
        CaptureController controller = new CaptureController();
        androidx.camera.core.impl.i_2 listener = new androidx.camera.core.impl.i_2() {};
        Executor executor = Runnable::run;
        run(controller, executor, listener, 0);
        assertSame(executor, controller.captureCallbacks.executors.get(listener));
        assertTrue(controller.captureCallbacks.callbacks.contains(listener));
        Surface[] got = new Surface[1];
        Surface surface = new Surface(new SurfaceTexture(0));
        run(new SessionCallbackAdapter(new CameraCaptureSession.StateCallback() {
            @Override public void onConfigured(CameraCaptureSession s) {}
            @Override public void onConfigureFailed(CameraCaptureSession s) {}
            @Override public void onSurfacePrepared(CameraCaptureSession s, Surface f) { got[0] = f; }
        }), null, surface, 1);
        assertSame(surface, got[0]);
    }

    @Test public void switchingRunner() {
        SwitchingRunner sr = new SwitchingRunner();
        List<String> ran = new ArrayList<>();
        DispatchTask task = new DispatchTask(sr, (Runnable) () -> ran.add("on"), (Runnable) () -> ran.add("off"), 3);
        task.run();
        sr.enabled = true;
        task.run();
        assertEquals(List.of("off", "on"), ran);
    }

    static Object[] loadEmoji() throws Exception {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        Object[] out = new Object[2];
        run(new BackgroundLoader(CTX), new LoaderCallback() {
            @Override public void onLoaded(Object r) { out[0] = r; }
            @Override public void onFailed(Throwable t) { out[1] = t.getMessage(); }
        }, pool, 6);
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        return out;
    }

    @Test public void emojiFonts() throws Exception {
        assertEquals("EmojiCompat font provider not available on this device.", loadEmoji()[1]);
        ResolveInfo ri = new ResolveInfo();
        ProviderInfo pi = ri.providerInfo = new ProviderInfo();
        pi.authority = "fonts.test";
        (pi.applicationInfo = new ApplicationInfo()).flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(CTX.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), ri);
        shadowOf(CTX.getContentResolver()).registerInputStream(Uri.parse("content://fonts.test"), new ByteArrayInputStream(new byte[] {7}));
        Object[] loaded = loadEmoji();
        assertArrayEquals(new byte[] {7}, (byte[]) loaded[0]);
        assertNull(loaded[1]);
    }

    @Test public void fragments() {
        i2_2 op = new i2_2(new j0_2());
        f_2 effect = new f_2(op);
        boolean[] doneAtEnd = {true};
        FrameLayout container = new FrameLayout(CTX) {
            @Override public void endViewTransition(View v) { doneAtEnd[0] = op.completed; }
        };
        run(container, new View(CTX), effect, 7);
        assertFalse(doneAtEnd[0]);
        assertTrue(op.completed);

        List<Fragment> asked = new ArrayList<>();
        class Asked extends j0_2 {
            @Override public SharedElementCallback getEnterTransitionCallback() { asked.add(this); return null; }
        }
        i2_2 in = new i2_2(new Asked()), out = new i2_2(new Asked());
        run(in, out, new o_2(true, new KeyedMap()), 8);
        run(in, out, new o_2(false, new KeyedMap()), 8);
        assertEquals(List.of(out.c, in.c), asked);

        View view = new View(CTX);
        view.layout(10, 20, 110, 220);
        Rect epicenter = new Rect();
        run(q1_2.a, view, epicenter, 9);
        assertEquals(new Rect(0, 0, 100, 200), epicenter);
    }

    @Test public void playerQueue() {
        EventCollector collector = new EventCollector();
        PlayerCore player = new PlayerCore(collector);
        player.timeline.addAll(List.of("a", "b"));
        player.periodIndex = 1;
        PeriodId a = new PeriodId("a"), b = new PeriodId("b");
        ItemList items = new ItemList(List.of(a, b, new PeriodId("gone")));
        run(new QueueUpdateSource(collector), (ListSource) () -> items, b, 10);
        PeriodQueueTracker t = collector.queueTracker;
        assertEquals(List.of(items, a, b, b), List.of(t.queue, t.playingPeriod, t.readingPeriod, t.currentPeriod));
        assertEquals(Set.of("a", "b"), t.periodState.keySet());
    }

    @Test public void playerEvents() {
        EventCollector collector = new EventCollector();
        PlayerCore player = new PlayerCore(collector);
        List<Object> events = new ArrayList<>();
        collector.listeners.add((time, id, data) -> events.addAll(List.of(time.windowIndex, id,
                data instanceof FormatEvent ? ((FormatEvent) data).format : data)));
        PeriodId p = new PeriodId("a");
        Exception error = new Exception();
        LoadData load = new LoadData("u", 5);
        PlayerEventBridge bridge = new PlayerEventBridge(player);
        FormatInfo audio = new FormatInfo("audio/mp4a-latm"), video = new FormatInfo("video/avc");
        run(new s3_2(new SourceList(collector)), Pair.create(2, p), error, 11);
        run(new ListenerTarget(3, p), collector, error, 13);
        run(new ListenerEntry(4, p), collector, load, 16);
        run(new s3_2(bridge), audio, null, 12);
        assertNull(player.videoFormat);
        run(new VideoEventRelay(bridge), video, null, 19);
        assertSame(video, player.videoFormat);
        assertEquals(List.of(2, 1024, error, 3, 1024, error, 4, 1001, load, 0, 1009, audio, 0, 1017, video), events);
        int[] invalidated = {0};
        run(new OutputHandler(), (RenderTarget) () -> invalidated[0]++, null, 18);
        assertEquals(1, invalidated[0]);
    }

    @Test public void streaming() {
        StreamPeriod period = new StreamPeriod(1);
        StreamSession session = new StreamSession(period);
        TrackListener listener = new TrackListener(session);
        session.callback = listener;
        TransportInfo transport = new TransportInfo("RTP/AVP");
        run(new TrackLoader(session), "track1", new TrackInfo(0, transport), 14);
        assertEquals("track1", listener.trackId);
        assertSame(transport, period.tracks.entries.get(0));
        assertTrue(session.prepared && session.finishedPreparing);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        run(new MessageSender(out, new MessageSender.Channel(null)), "OPTIONS".getBytes(), null, 15);
        assertEquals("OPTIONS", out.toString());
        OutputStream broken = new OutputStream() {
            @Override public void write(int b) throws IOException { throw new IOException(); }
        };
        run(new MessageSender(broken, new MessageSender.Channel(new Object())), new byte[] {1}, null, 15);
    }

    @Test public void messaging() {
        List<Object> got = new ArrayList<>();
        run(new v_2(), (EntryConsumer) (k, v) -> got.addAll(List.of(k, v)), Map.entry("k", "v"), 5);
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        g_2 handler = new g_2() {
            @Override public void handleIntent(Intent i) { got.add(i); throw new IllegalStateException(); }
        };
        assertThrows(IllegalStateException.class, () -> run(handler, intent, done, 20));
        assertEquals(List.of("k", "v", intent), got);
        assertTrue(done.getTask().isSuccessful());
    }

    @Test public void pluginHelpers() {
        List<TaskCompletionSource<Object>> t = new ArrayList<>();
        for (int i = 0; i < 6; i++) t.add(new TaskCompletionSource<>());
        FlutterFirebaseAnalyticsPlugin fa = new FlutterFirebaseAnalyticsPlugin();
        run(fa, "user1", t.get(0), 22);
        AuthPigeonFirebaseApp app = new AuthPigeonFirebaseApp("[DEFAULT]");
        app.idToken = "token1";
        run(app, (Result<Object>) new Result<Object>() {
            @Override public void success(Object r) { t.get(1).setResult(r); }
            @Override public void error(Throwable e) { t.get(1).setException((Exception) e); }
        }, true, 23);
        AppHandle handle = new AppHandle("[DEFAULT]", Map.of());
        run(new FlutterFirebaseCorePlugin(), handle, t.get(2), 24);
        FirebaseRemoteConfigPlugin rc = new FirebaseRemoteConfigPlugin();
        rc.clients.put("[DEFAULT]", new ConfigClient());
        run(Map.of("flag", true), rc.clients.get("[DEFAULT]"), t.get(3), 25);
        run(rc, handle, t.get(4), 26);
        FlutterFirebaseMessagingPlugin fm = new FlutterFirebaseMessagingPlugin();
        run(fm, Map.of("topic", "news"), t.get(5), 27);
        assertEquals(List.of("user1", "news"), List.of(fa.userId, fm.topics.iterator().next()));
        assertEquals(Arrays.asList(null, "token1", Map.of("name", "[DEFAULT]", "options", Map.of()), null,
                Map.of("parameters", Map.of("flag", true)), null), t.stream().map(s -> s.getTask().getResult()).toList());

        List<String> sent = new ArrayList<>();
        Object impl = new WebViewClientProxyApi.WebViewClientCompatImpl(new WebViewClientProxyApi(new BinaryMessenger() {
            @Override public void setMessageHandler(String c, BinaryMessageHandler h) {}
            @Override public void send(String c, Object m, BinaryReply r) { sent.add(c.substring(c.lastIndexOf('.') + 1)); }
        }));
        run(impl, null, null, 28);
        run(impl, null, null, 29);
        assertEquals(List.of("requestLoading", "onReceivedClientCertRequest"), sent);
    }

    @Test public void personalizationLoggedOncePerChoice() throws Exception {
        List<Object[]> logged = new ArrayList<>();
        AnalyticsApi api = (AnalyticsApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AnalyticsApi.class},
                (p, m, args) -> logged.add(args));
        JSONObject choice = new JSONObject().put("choiceId", "c1").put("personalizationId", "p1").put("armIndex", 2).put("group", "g");
        FetchedConfig config = new FetchedConfig(new JSONObject().put("k", "v"), new JSONObject().put("k", choice));
        DispatchTask task = new DispatchTask(new PersonalizationListener(new ChoiceLogger(() -> new ConnectorImpl(api))), "k", config, 21);
        task.run();
        task.run();
        assertEquals(2, logged.size());
        Bundle b = (Bundle) logged.get(0)[2];
        assertEquals(List.of("fp", "personalization_assignment", "_fpc", "c1"),
                List.of(logged.get(0)[0], logged.get(0)[1], logged.get(1)[1], ((Bundle) logged.get(1)[2]).getString("_fpid")));
        assertEquals(List.of("k", "v", "p1", 2, "g"), List.of(b.getString("arm_key"), b.getString("arm_value"),
                b.getString("personalization_id"), b.getInt("arm_index"), b.getString("group")));
        choice.put("choiceId", "c2").remove("armIndex");
        task.run();
        assertEquals(4, logged.size());
        assertEquals(-1, ((Bundle) logged.get(2)[2]).getInt("arm_index"));
        run(new PersonalizationListener(new ChoiceLogger(() -> null)), "k", config, 21);
        assertEquals(4, logged.size());
    }

    @Test public void pendingFailureRethrowsCheckedCause() {
        assertThrows(IOException.class, () -> run(new PendingFailure(new IOException("x")), null, null, 4));
    }

    @Test public void emptyQueueKeepsPeriodsAndSetCurrentPeriodStays() {
        EventCollector collector = new EventCollector();
        new PlayerCore(collector).timeline.add("a");
        PeriodQueueTracker t = collector.queueTracker;
        PeriodId a = new PeriodId("a"), b = new PeriodId("b");
        t.playingPeriod = a;
        t.currentPeriod = b;
        run(new QueueUpdateSource(collector), (ListSource) () -> new ItemList(List.of()), null, 10);
        assertTrue(t.queue.isEmpty());
        assertSame(a, t.playingPeriod);
        assertSame(b, t.currentPeriod);
        assertEquals(Set.of("a"), t.periodState.keySet());
    }

    @Test public void trackWithoutTransportRecordsIdOnly() {
        StreamSession session = new StreamSession(new StreamPeriod(1));
        TrackListener listener = new TrackListener(session);
        session.callback = listener;
        run(new TrackLoader(session), "t", new TrackInfo(0, null), 14);
        assertEquals("t", listener.trackId);
        assertFalse(session.prepared || session.finishedPreparing);
    }
}
