/*
 * TypedWrapper keeps one `target`, chosen by the constructor's argument type and int kind, and
 * offers a different group of methods for each role. Each test builds the target for one role
 * directly and checks that role's methods. The roles are: reading notification fields from a
 * Bundle, counting ids in a WorkDatabase, adapting window-layout listeners, codec and audio glue,
 * Task continuations, menu panel callbacks, and content-info getters. The last test covers objects
 * built from an int kind alone.
 */
package app.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import account.AccountResult;
import android.app.Activity;
import android.content.*;
import android.media.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.view.inputmethod.InputContentInfo;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.x0_2;
import androidx.work.SystemClock;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import audio.AudioRenderer;
import auth.AuthException;
import auth.internal.*;
import com.google.android.gms.common.api.*;
import com.google.android.gms.internal.firebase_auth_api.*;
import com.google.android.gms.tasks.*;
import com.google.android.recaptcha.*;
import com.google.firebase.auth.FirebaseAuth;
import crypto.CipherFactory;
import delegate.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import javax.crypto.Cipher;
import kotlin.jvm.internal.ClassReference;
import menu.MenuModel;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import quirk.DeviceSizeOverrides;
import registry.Registry;

@RunWith(RobolectricTestRunner.class)
public class TypedWrapperTest {
  /**
   * Arguments alternate key and value. Each key gets the "gcm.n." prefix and is stored as a string
   * in a Bundle.
   */
  private static TypedWrapper params(String... kv) {
    Bundle b = new Bundle();
    for (int i = 0; i < kv.length; i += 2) b.putString("gcm.n." + kv[i], kv[i + 1]);
    return new TypedWrapper(b);
  }

  /**
   * getResult throws if the task failed, so this helper is used only where success is expected.
   */
  private static Object result(Object task) { return ((Task<?>) task).getResult(); }

  @Test
  public void notificationParams() {
    var res = RuntimeEnvironment.getApplication().getResources();
    var n = params("link", "https://e/x", "sticky", "TRUE", "count", "7", "vibrate_timings", "[100,200]",
        "light_settings", "[\"#00FF00\",1,2]", "body_loc_key", "fileSizeSuffix",
        "body_loc_args", "[\"5\",\"MB\"]", "e", "1");
    // Only the "gcm.notification." form of title is set, yet a lookup for "gcm.n.title" returns
    // "T", so the older prefix serves as a fallback.
    for (var k : new String[] {"gcm.notification.title", "google.c.a.x"}) ((Bundle) n.target).putString(k, "T");
    assertEquals("T", n.getNotificationValue("gcm.n.title"));
    assertEquals(Uri.parse("https://e/x"), n.getNotificationLink());
    // Upper-case "TRUE" still reads as true.
    assertTrue(n.getBooleanParam("gcm.n.sticky"));
    assertEquals(Integer.valueOf(7), n.getIntegerParam("gcm.n.count"));
    assertArrayEquals(new long[] {100, 200}, n.getVibrateTimings());
    // The colour string becomes an ARGB int with full alpha (#00FF00 gives 0xFF00FF00), followed
    // by the two numbers as given.
    assertArrayEquals(new int[] {0xFF00FF00, 1, 2}, n.getLightSettings());
    // The localisation key is looked up in the "android" package resources and formatted with the
    // JSON array arguments.
    assertEquals("5 MB", n.getLocalizedMessage(res, "android", "gcm.n.body"));
    // Of all the keys set, only google.c.a.x survives filterGoogleData.
    assertEquals(Set.of("google.c.a.x"), n.filterGoogleData().keySet());
    assertEquals("title", TypedWrapper.stripNotificationPrefix("gcm.n.title"));
    // The "gcm.n.e" value "1" is what counts as the flag being set.
    assertTrue(TypedWrapper.isNotificationFlagSet((Bundle) n.target));
    // Each value in this second set is malformed for its getter: non-numeric count and event time,
    // a one-element timing array, a black colour and an unknown string key. Each getter returns
    // null rather than throwing.
    n = params("count", "x", "event_time", "y", "vibrate_timings", "[1]", "light_settings",
        "[\"#000000\",1,2]", "body_loc_key", "no_such_string_zz");
    assertNull(n.getIntegerParam("gcm.n.count"));
    assertNull(n.getEventTime());
    assertNull(n.getVibrateTimings());
    assertNull(n.getLightSettings());
    assertNull(n.getJsonArray("gcm.n.count"));
    assertNull(n.getLocalizedMessage(res, "android", "gcm.n.body"));
  }

  @Test
  public void idCounter() {
    // Runnable::run runs the database's background work on the calling thread, so each call below
    // has finished when it returns.
    var db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, new SystemClock(), true);
    var w = new TypedWrapper(db, 0);
    // Each key counts on its own from 0: "a" gives 0 then 1, and "b" starts again at 0.
    assertEquals(List.of(0, 1, 0), List.of(w.incrementAndGetValue("a"), w.incrementAndGetValue("a"), w.incrementAndGetValue("b")));
    db.preferenceDao().insertPreference(new Preference("a", (long) Integer.MAX_VALUE));
    // A stored Integer.MAX_VALUE is returned as is, and the next call wraps to 0 rather than
    // overflowing to a negative number.
    assertEquals(Integer.MAX_VALUE, w.incrementAndGetValue("a"));
    assertEquals(0, w.incrementAndGetValue("a"));
  }

  /**
   * Keeps listeners in its own list, so the test can fire the registered consumer and see it
   * removed.
   */
  public static class Component extends ArrayList<Consumer<Object>> {
    public void addWindowLayoutInfoListener(Activity a, Consumer<Object> c) { add(c); }
    public void removeWindowLayoutInfoListener(Consumer<Object> c) { remove(c); }
  }

  @Test
  public void windowLayout() throws Exception {
    var comp = new Component();
    var got = new ArrayList<>();
    // The wrapper registers a consumer on comp that forwards values to got. The returned
    // subscription removes it again.
    var s = new TypedWrapper(getClass().getClassLoader()).addWindowLayoutListener(comp, new ClassReference(String.class), new Activity(), got::add);
    comp.get(0).accept("L");
    assertEquals(List.of("L"), got);
    s.unsubscribe();
    assertTrue(comp.isEmpty());
  }

  @Test
  public void codecAndAudio() throws Exception {
    // The shadow decoder copies input straight to output, so output size and timestamp reflect
    // only what was queued.
    ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(16, 16, (in, out) -> out.put(in)));
    var codec = MediaCodec.createDecoderByType("audio/raw");
    codec.configure(MediaFormat.createAudioFormat("audio/raw", 8000, 1), null, null, 0);
    codec.start();
    int in = codec.dequeueInputBuffer(0);
    codec.getInputBuffer(in).put(new byte[] {1, 2, 3});
    // Three bytes are queued with presentation time 77, and the output is expected to carry
    // exactly those.
    new TypedWrapper(codec, 2).queueInputBuffer2(in, 3, 0, 77L);
    var info = new MediaCodec.BufferInfo();
    // Polls until the shadow codec has produced the output buffer.
    while (codec.dequeueOutputBuffer(info, 0) < 0) {}
    assertEquals(List.of(0, 3, 77L), List.of(info.offset, info.size, info.presentationTimeUs));
    var heard = new ArrayList<Exception>();
    var e = new Exception("sink");
    // One dispatcher has a main-looper handler and the other has none. After the looper idles,
    // exactly one delivery of e is expected.
    for (var h : new Handler[] {new Handler(Looper.getMainLooper()), null})
      new TypedWrapper(new AudioRenderer(new AudioRenderer.EventDispatcher(h, heard::add))).logAudioSinkError(e);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(e), heard);
  }

  @Test
  public void authContinuations() throws Exception {
    var cred = new authdata.ProviderCredentialData("p", null, null, null, null, null, null);
    // Kind 26 attaches the pending credential. A successful sign-in result gets it, and a failing
    // AuthException is given it as well.
    var w = new TypedWrapper(new PendingSignIn(cred), 26);
    assertSame(cred, ((SignInResultImpl) result(w.then((Task) Tasks.forResult(new SignInResultImpl(null, null, null))))).credential);
    var ex = new AuthException("x");
    w.then((Task) Tasks.forException(ex));
    assertSame(cred, ex.credential);
    var rc = new TypedWrapper(new RecaptchaAction("login"));
    assertEquals("KEY:login", result(rc.then((Task) Tasks.forResult(new RecaptchaTasksClient("KEY")))));
    // A recaptcha failure turns into a successful task with an empty string result, not a failed
    // task.
    assertEquals("", result(rc.then((Task) Tasks.forException(new RecaptchaException("no config")))));
    var auth = new FirebaseAuth("app");
    var totp = new TypedWrapper(auth, 0);
    // The secret, the interval and the FirebaseAuth instance are copied into the enrollment
    // secret. Any other zzaij subclass is rejected.
    var s = (TotpEnrollmentSecret) result(totp.then((Task) Tasks.forResult(new zzaip("sess", 30, 6, 99L, "SHA1", "sec"))));
    assertEquals(List.of("sec", 30, auth), List.of(s.sharedSecret, s.codeInterval, s.auth));
    assertThrows(IllegalArgumentException.class, () -> totp.then((Task) Tasks.forResult(new zzaij() {})));
    var acc = new AccountResult(null);
    // A filled AtomicReference becomes the task result. An empty one fails the task with an
    // ApiException carrying INTERNAL_ERROR.
    assertSame(acc, new TypedWrapper(new AtomicReference<>(acc), 0).then((Void) null).getResult());
    var failed = (ApiException) new TypedWrapper(new AtomicReference<>(), 0).then((Void) null).getException();
    assertEquals(CommonStatusCodes.INTERNAL_ERROR, failed.getStatusCode());
  }

  /**
   * Creates a dynamic proxy for interface t that sends every call to h.
   */
  private static <T> T proxy(Class<T> t, java.lang.reflect.InvocationHandler h) {
    return t.cast(Proxy.newProxyInstance(t.getClassLoader(), new Class<?>[] {t}, h));
  }

  @Test
  public void menus() {
    var calls = new ArrayList<List<Object>>();
    var d = new WindowDelegate();
    d.actionBarEnabled = true;
    // Each call made to the window callback is recorded as its method name and first two
    // arguments.
    d.windowCallback = proxy(Window.Callback.class, (p, m, a) -> calls.add(List.of(m.getName(), a[0], a[1])));
    // root answers every call with itself and sub answers with root, so any parent lookup starting
    // from sub reaches root.
    var root = proxy(MenuModel.class, (p, m, a) -> p);
    var sub = proxy(MenuModel.class, (p, m, a) -> root);
    var w = new TypedWrapper(d, 5);
    // Across opening sub and then root, exactly one onMenuOpened reaches the callback, carrying
    // 108 and root.
    w.onMenuPanelOpened(sub);
    w.onMenuPanelOpened(root);
    var st = new PanelState(0, root);
    d.panels.add(st);
    // Closing sub closes the registered panel for root and reports onPanelClosed with feature 0
    // and root.
    w.closeMenuPanel(sub, false);
    assertFalse(st.open);
    assertEquals(List.of(List.of("onMenuOpened", 108, root), List.of("onPanelClosed", 0, root)), calls.subList(0, 2));
    var tb = new Toolbar();
    tb.a.t0 = new Toolbar.Presenter();
    var seen = new ArrayList<Menu>();
    tb.G0.b.add(new x0_2(seen::add));
    // Of the two dispatches, one made before overflowShowing is set and one after, exactly one
    // reaches the recording listener.
    w = new TypedWrapper(tb, 5);
    w.dispatchMenuChange(root);
    tb.a.t0.overflowShowing = true;
    w.dispatchMenuChange(root);
    assertEquals(List.of(root), seen);
  }

  @Test
  public void contentAndKinds() throws Exception {
    var clip = ClipData.newPlainText("l", "t");
    var c = new TypedWrapper(new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(1).build());
    // The getters return the clip, the source and the flags the ContentInfo was built with.
    assertEquals(List.of(clip, ContentInfo.SOURCE_CLIPBOARD, 1), List.of(c.getClip2(), c.getSource2(), c.getFlags2()));
    var uri = Uri.parse("content://a/1");
    assertEquals(uri, new TypedWrapper((Object) new InputContentInfo(uri, new ClipDescription("", new String[0]))).getContentUri2());
    assertTrue(new TypedWrapper(new CipherFactory()).getSecureValue("AES/CBC/PKCS5Padding") instanceof Cipher);
    var closed = new boolean[1];
    // A failed session open closes the AutoCloseable target.
    new TypedWrapper((AutoCloseable) () -> closed[0] = true, 0).onOpenSessionFailed(new IllegalStateException("open"));
    assertTrue(closed[0]);
    // The int-only constructor builds its target from the kind: 8 gives a LinkedHashSet and 17 a
    // Registry. Kind 3 depends on the device model.
    assertTrue(new TypedWrapper(8).target instanceof LinkedHashSet);
    assertTrue(new TypedWrapper(17).target instanceof Registry);
    // Model "Quirky-1" is not yet listed, so kind 3 gives null. After "quirky-1" is added it
    // matches despite the difference in case.
    ShadowBuild.setModel("Quirky-1");
    assertNull(new TypedWrapper(3).target);
    DeviceSizeOverrides.MODELS.add("quirky-1");
    assertTrue(new TypedWrapper(3).target instanceof DeviceSizeOverrides);
  }
}
