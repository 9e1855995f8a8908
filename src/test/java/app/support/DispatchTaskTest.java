/*
 * DispatchTask takes three objects and an int kind, and run() performs the action that kind
 * selects on those objects. Each test picks one or more kinds, builds suitable arguments and
 * checks the effect on them. The run helper builds a task and runs it once, while some tests keep
 * one task and run it again to check repeated behaviour. The tests share the application context
 * and, in emoji, register a resolve entry and a content stream on its shadows.
 */
package app.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.hardware.camera2.*;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.*;
import android.widget.FrameLayout;
import androidx.core.app.*;
import androidx.camera.core.impl.i_2;
import androidx.fragment.app.*;
import com.google.android.gms.tasks.*;
import com.google.firebase.messaging.*;
import io.flutter.plugin.common.*;
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.*;
import io.flutter.plugins.firebase.core.*;
import io.flutter.plugins.firebase.firebaseremoteconfig.*;
import io.flutter.plugins.firebase.messaging.*;
import io.flutter.plugins.webviewflutter.*;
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
import analyticsconnector.*;
import appcore.AppHandle;
import cameraimpl.*;
import collect.KeyedMap;
import configstore.*;
import dispatch.*;
import emojiloader.*;
import immutable.*;
import internal.*;
import loadcallbacks.*;
import mediasource.*;
import personalization.*;
import playback.*;
import playercommon.*;
import remoteconfig.*;
import runners.*;
import sessionevents.*;
import streaming.*;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
  static final Context CTX = RuntimeEnvironment.getApplication();

  static void run(Object a, Object b, Object c, int k) {
    // Builds a one-shot task; the arguments take the task's constructor order.
    new DispatchTask(a, b, c, k).run();
  }

  @Test public void capture() {
    CaptureController cc = new CaptureController();
    i_2 l = new i_2() {};
    Executor ex = Runnable::run;
    // Kind 0 registers l in cc's registry, in both its callback set and its map from callback to
    // executor.
    run(cc, ex, l, 0);
    CaptureCallbackRegistry r = cc.captureCallbacks;
    assertEquals(List.of(Set.of(l), Map.of(l, ex)), List.of(r.callbacks, r.executors));
    Surface[] got = new Surface[1];
    Surface sf = new Surface(new SurfaceTexture(0));
    // Kind 1 passes the surface on to onSurfacePrepared. The session argument is null.
    run(new SessionCallbackAdapter(new CameraCaptureSession.StateCallback() {
      public void onConfigured(CameraCaptureSession s) {}
      public void onConfigureFailed(CameraCaptureSession s) {}
      public void onSurfacePrepared(CameraCaptureSession s, Surface f) { got[0] = f; }
    }), null, sf, 1);
    assertSame(sf, got[0]);
    sf.release();
  }

  @Test public void switching() {
    SwitchingRunner sr = new SwitchingRunner();
    List<String> ran = new ArrayList<>();
    // Kind 3 runs the third argument while sr is disabled and the second once it is enabled. The
    // same task is reused, so the flag is read on each run.
    DispatchTask task = new DispatchTask(sr, (Runnable) () -> ran.add("on"), (Runnable) () -> ran.add("off"), 3);
    task.run();
    sr.enabled = true;
    task.run();
    assertEquals(List.of("off", "on"), ran);
  }

  /**
   * On success out[0] gets the loaded result, and on failure out[1] gets the message. The call
   * then waits up to five seconds on the pool.
   */
  static Object[] loadEmoji() throws Exception {
    ThreadPoolExecutor pool = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
    Object[] out = new Object[2];
    run(new BackgroundLoader(CTX), new LoaderCallback() {
      public void onLoaded(Object r) { out[0] = r; }
      public void onFailed(Throwable t) { out[1] = t.getMessage(); }
    }, pool, 6);
    pool.awaitTermination(5, TimeUnit.SECONDS);
    return out;
  }

  @Test public void emoji() throws Exception {
    // No font provider is registered yet, so loading fails with this message.
    assertEquals("EmojiCompat font provider not available on this device.", loadEmoji()[1]);
    // Registers a provider, marked as a system app, for the load-font intent, and serves one byte
    // (7) at its content URI. The loader returns that byte.
    ResolveInfo ri = new ResolveInfo();
    ProviderInfo pi = ri.providerInfo = new ProviderInfo();
    pi.authority = "f";
    (pi.applicationInfo = new ApplicationInfo()).flags = ApplicationInfo.FLAG_SYSTEM;
    shadowOf(CTX.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), ri);
    shadowOf(CTX.getContentResolver()).registerInputStream(Uri.parse("content://f"), new ByteArrayInputStream(new byte[] {7}));
    assertArrayEquals(new byte[] {7}, (byte[]) loadEmoji()[0]);
  }

  @Test public void fragments() {
    i2_2 op = new i2_2(new j0_2());
    boolean[] early = {true};
    // The override records whether op had completed when endViewTransition ran. The check expects
    // false then, and true after run returns.
    run(new FrameLayout(CTX) {
      public void endViewTransition(View v) { early[0] = op.completed; }
    }, null, new f_2(op), 7);
    assertTrue(!early[0] && op.completed);

    List<Fragment> asked = new ArrayList<>();
    class Asked extends j0_2 {
      public SharedElementCallback getEnterTransitionCallback() { asked.add(this); return null; }
    }
    i2_2 in = new i2_2(new Asked()), out = new i2_2(new Asked());
    // Kind 8 with flag true asks out's fragment for its enter callback, and with false asks in's,
    // giving the order out.c then in.c.
    run(in, out, new o_2(true, new KeyedMap()), 8);
    run(in, out, new o_2(false, new KeyedMap()), 8);
    assertEquals(List.of(out.c, in.c), asked);

    View view = new View(CTX);
    // Laid out at (10,20) to (110,220), the view is 100 by 200. Kind 9 fills epicenter with that
    // size at the origin, not with the view's position.
    view.layout(10, 20, 110, 220);
    Rect epicenter = new Rect();
    run(q1_2.a, view, epicenter, 9);
    assertEquals(new Rect(0, 0, 100, 200), epicenter);
  }

  /**
   * Builds a collector whose PlayerCore, made on it, becomes ec.player, which playerQueue's cast
   * depends on. The arguments are the timeline's period uids.
   */
  static EventCollector player(String... timeline) {
    EventCollector ec = new EventCollector();
    new PlayerCore(ec).timeline.addAll(List.of(timeline));
    return ec;
  }

  @Test public void playerQueue() {
    EventCollector ec = player("a", "b");
    ((PlayerCore) ec.player).periodIndex = 1;
    PeriodId a = new PeriodId("a"), b = new PeriodId("b");
    ItemList items = new ItemList(List.of(a, b, new PeriodId("gone")));
    // Kind 10 puts a and b into the queue: a plays, and b is read and current. "gone" is not in
    // the timeline, so it gets no period state.
    run(new QueueUpdateSource(ec), (ListSource) () -> items, b, 10);
    PeriodQueueTracker t = ec.queueTracker;
    assertEquals(List.of(items, a, b, b), List.of(t.queue, t.playingPeriod, t.readingPeriod, t.currentPeriod));
    assertEquals(Set.of("a", "b"), t.periodState.keySet());
  }

  @Test public void emptyQueue() {
    EventCollector ec = player("a");
    PeriodQueueTracker t = ec.queueTracker;
    PeriodId a = t.playingPeriod = new PeriodId("a"), b = t.currentPeriod = new PeriodId("b");
    // An empty list empties the queue but leaves the playing and current periods as they were.
    // Only "a" keeps period state.
    run(new QueueUpdateSource(ec), (ListSource) () -> new ItemList(List.of()), null, 10);
    assertEquals(List.of(List.of(), a, b, Set.of("a")), List.of(t.queue, t.playingPeriod, t.currentPeriod, t.periodState.keySet()));
  }

  @Test public void playerEvents() {
    EventCollector ec = player();
    PlayerCore pc = (PlayerCore) ec.player;
    List<Object> ev = new ArrayList<>();
    // Each event is recorded as window index, event id and data, with format events unwrapped to
    // their format.
    ec.listeners.add((time, id, data) -> ev.addAll(List.of(time.windowIndex, id,
        data instanceof FormatEvent ? ((FormatEvent) data).format : data)));
    PeriodId p = new PeriodId("a");
    Exception err = new Exception();
    LoadData load = new LoadData("u", 5);
    PlayerEventBridge br = new PlayerEventBridge(pc);
    FormatInfo audio = new FormatInfo("a"), video = new FormatInfo("v");
    // Kinds 11, 13 and 16 take their window index (2, 3, 4) from the pair or target. The format
    // events from kinds 12 and 19 report window 0.
    run(new s3_2(new SourceList(ec)), Pair.create(2, p), err, 11);
    run(new ListenerTarget(3, p), ec, err, 13);
    run(new ListenerEntry(4, p), ec, load, 16);
    run(new s3_2(br), audio, null, 12);
    // The audio format leaves videoFormat unset, and only the video relay sets it.
    assertNull(pc.videoFormat);
    run(new VideoEventRelay(br), video, null, 19);
    assertSame(video, pc.videoFormat);
    assertEquals(List.of(2, 1024, err, 3, 1024, err, 4, 1001, load, 0, 1009, audio, 0, 1017, video), ev);
    int[] inv = {0};
    // Kind 18 calls the render target exactly once.
    run(new OutputHandler(), (RenderTarget) () -> inv[0]++, null, 18);
    assertEquals(1, inv[0]);
  }

  @Test public void streaming() {
    StreamPeriod per = new StreamPeriod(1);
    StreamSession ss = new StreamSession(per);
    TrackListener tl = new TrackListener(ss);
    ss.callback = tl;
    // A track without transport info reaches the listener but leaves the session unprepared.
    // Adding one with transport info stores it and finishes preparing.
    run(new TrackLoader(ss), "t0", new TrackInfo(0, null), 14);
    assertTrue("t0".equals(tl.trackId) && !ss.prepared && !ss.finishedPreparing);
    TransportInfo tr = new TransportInfo("RTP/AVP");
    run(new TrackLoader(ss), "t1", new TrackInfo(0, tr), 14);
    assertEquals("t1", tl.trackId);
    assertSame(tr, per.tracks.entries.get(0));
    assertTrue(ss.prepared && ss.finishedPreparing);

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Kind 15 writes the bytes to the stream. In the second case the stream's IOException must not
    // escape from run.
    run(new MessageSender(out, null), "M".getBytes(), null, 15);
    assertEquals("M", out.toString());
    run(new MessageSender(new OutputStream() {
      public void write(int b) throws IOException { throw new IOException(); }
    }, new MessageSender.Channel(new Object())), new byte[] {1}, null, 15);
  }

  @Test public void messaging() {
    List<Object> got = new ArrayList<>();
    // Kind 5 hands the entry's key and value to the consumer.
    run(new v_2(), (EntryConsumer) (k, v) -> got.addAll(List.of(k, v)), Map.entry("k", "v"), 5);
    Intent in2 = new Intent("RECEIVE");
    TaskCompletionSource done = new TaskCompletionSource();
    g_2 hd = new g_2() {
      public void handleIntent(Intent i) { got.add(i); throw new IllegalStateException(); }
    };
    // The handler's exception comes out of run, yet done has still been completed successfully.
    assertThrows(IllegalStateException.class, () -> run(hd, in2, done, 20));
    assertEquals(List.of("k", "v", in2), got);
    assertTrue(done.getTask().isSuccessful());
  }

  @Test public void personalization() throws Exception {
    List<Object[]> log = new ArrayList<>();
    // Every call to the proxy adds its argument array to log.
    AnalyticsApi api = (AnalyticsApi) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {AnalyticsApi.class}, (p, m, args) -> log.add(args));
    JSONObject ch = new JSONObject().put("choiceId", "c1").put("personalizationId", "p1").put("armIndex", 2).put("group", "g");
    FetchedConfig cfg = new FetchedConfig(new JSONObject().put("k", "v"), new JSONObject().put("k", ch));
    // The first run logs two events: the assignment with arm key, value, id, index and group, then
    // "_fpc" with the choice id. The second run, with the same choice, logs nothing.
    DispatchTask task = new DispatchTask(new PersonalizationListener(new ChoiceLogger(() -> new ConnectorImpl(api))), "k", cfg, 21);
    task.run();
    task.run();
    assertEquals(2, log.size());
    Bundle b = (Bundle) log.get(0)[2];
    assertEquals(List.of("fp", "personalization_assignment", "k", "v", "p1", 2, "g", "_fpc", "c1"),
        List.of(log.get(0)[0], log.get(0)[1], b.getString("arm_key"), b.getString("arm_value"), b.getString("personalization_id"),
            b.getInt("arm_index"), b.getString("group"), log.get(1)[1], ((Bundle) log.get(1)[2]).getString("_fpid")));
    // A new choice id logs again, and a missing armIndex is sent as -1.
    ch.put("choiceId", "c2").remove("armIndex");
    task.run();
    assertEquals(-1, ((Bundle) log.get(2)[2]).getInt("arm_index"));
    // A fresh listener whose connector supplier returns null must not throw, and four log entries
    // are expected afterwards.
    run(new PersonalizationListener(new ChoiceLogger(() -> null)), "k", cfg, 21);
    assertEquals(4, log.size());
  }

  @Test public void pendingFailure() {
    // Kind 4 throws the stored IOException out of run, even though Runnable.run declares no
    // checked exceptions.
    assertThrows(IOException.class, () -> run(new PendingFailure(new IOException()), null, null, 4));
  }

  @Test public void plugins() {
    List<TaskCompletionSource> t = new ArrayList<>();
    // One completion source per plugin call. Calls that return no value complete with null.
    for (int i = 0; i < 6; i++) t.add(new TaskCompletionSource());
    FlutterFirebaseAnalyticsPlugin fa = new FlutterFirebaseAnalyticsPlugin();
    run(fa, "user1", t.get(0), 22);
    AuthPigeonFirebaseApp app = new AuthPigeonFirebaseApp("d");
    app.idToken = "token1";
    // Kind 23 with true passes the app's idToken to success.
    run(app, (Result<Object>) new Result<Object>() {
      public void success(Object r) { t.get(1).setResult(r); }
      public void error(Throwable e) {}
    }, true, 23);
    AppHandle h = new AppHandle("d", Map.of());
    run(new FlutterFirebaseCorePlugin(), h, t.get(2), 24);
    FirebaseRemoteConfigPlugin rc = new FirebaseRemoteConfigPlugin();
    rc.clients.put("d", new ConfigClient());
    // Kind 25 stores the map as the client's defaults. Kind 26 then returns them under
    // "parameters".
    run(Map.of("f", true), rc.clients.get("d"), t.get(3), 25);
    run(rc, h, t.get(4), 26);
    FlutterFirebaseMessagingPlugin fm = new FlutterFirebaseMessagingPlugin();
    run(fm, Map.of("topic", "news"), t.get(5), 27);
    assertEquals(List.of("user1", Set.of("news")), List.of(fa.userId, fm.topics));
    assertEquals(Arrays.asList(null, "token1", Map.of("name", "d", "options", Map.of()), null,
        Map.of("parameters", Map.of("f", true)), null), t.stream().map(s -> s.getTask().getResult()).toList());

    List<String> sent = new ArrayList<>();
    // The messenger records the last dotted segment of each channel name. Kinds 28 and 29 each
    // send exactly one message.
    Object impl = new WebViewClientProxyApi.WebViewClientCompatImpl(new WebViewClientProxyApi(new BinaryMessenger() {
      public void setMessageHandler(String c, BinaryMessageHandler h) {}
      public void send(String c, Object m, BinaryReply r) { sent.add(c.substring(c.lastIndexOf('.') + 1)); }
    }));
    run(impl, null, null, 28);
    run(impl, null, null, 29);
    assertEquals(List.of("requestLoading", "onReceivedClientCertRequest"), sent);
  }
}
