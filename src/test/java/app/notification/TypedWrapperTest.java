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
import org.robolectric.RuntimeEnvironment;
import androidx.work.SystemClock;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import audio.AudioRenderer;
import auth.AuthException;
import auth.internal.*;
import authdata.ProviderCredentialData;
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
import kotlin.jvm.internal.d_2;
import menu.MenuModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import quirk.DeviceSizeOverrides;
import registry.Registry;
import windowlayout.ListenerSubscription;

@RunWith(RobolectricTestRunner.class)
public class TypedWrapperTest {
    private static Bundle bundle(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    @Test
    public void notificationParameters() {
        TypedWrapper n = new TypedWrapper(bundle("gcm.notification.title", "T", "gcm.n.link", "https://e.com/x",
                "gcm.n.sticky", "TRUE", "gcm.n.count", "7", "gcm.n.vibrate_timings", "[100,200]", "gcm.n.event_time", "42",
                "gcm.n.light_settings", "[\"#00FF00\",1,2]", "gcm.n.body_loc_key", "fileSizeSuffix",
                "gcm.n.body_loc_args", "[\"5\",\"MB\"]", "gcm.notification.e", "1", "google.c.a.x", "v", "from", "f"));
        assertEquals("T", n.getNotificationValue("gcm.n.title"));
        assertEquals(Uri.parse("https://e.com/x"), n.getNotificationLink());
        assertTrue(n.getBooleanParam("gcm.n.sticky"));
        assertEquals(Integer.valueOf(7), n.getIntegerParam("gcm.n.count"));
        assertArrayEquals(new long[] {100, 200}, n.getVibrateTimings());
        assertEquals(Long.valueOf(42), n.getEventTime());
        assertArrayEquals(new int[] {0xFF00FF00, 1, 2}, n.getLightSettings());
        assertEquals("5 MB", n.getLocalizedMessage(RuntimeEnvironment.getApplication().getResources(), "android", "gcm.n.body"));
        assertEquals(Set.of("google.c.a.x", "from"), n.filterGoogleData().keySet());
        assertEquals("title", TypedWrapper.stripNotificationPrefix("gcm.n.title"));
        assertEquals("gcm.notification.title", TypedWrapper.stripNotificationPrefix("gcm.notification.title"));
        assertTrue(TypedWrapper.isNotificationFlagSet((Bundle) n.target));
        assertFalse(TypedWrapper.isNotificationFlagSet(bundle("gcm.n.e", "true")));
    }

    @Test
    public void malformedNotificationValuesGiveNull() {
        TypedWrapper n = new TypedWrapper(bundle("gcm.n.count", "x", "gcm.n.event_time", "y", "gcm.n.vibrate_timings", "[1]",
                "gcm.n.light_settings", "[\"#000000\",1,2]", "gcm.n.a", "[", "gcm.n.body_loc_key", "no_such_string_zz"));
        assertNull(n.getIntegerParam("gcm.n.count"));
        assertNull(n.getEventTime());
        assertNull(n.getVibrateTimings());
        assertNull(n.getLightSettings());
        assertNull(n.getJsonArray("gcm.n.a"));
        assertNull(n.getLocalizedMessage(RuntimeEnvironment.getApplication().getResources(), "android", "gcm.n.body"));
        assertNull(new TypedWrapper(bundle("gcm.n.light_settings", "[\"#00FF00\",1]")).getLightSettings());
        assertNull(new TypedWrapper(bundle("gcm.n.light_settings", "[\"green-ish\",1,2]")).getLightSettings());
    }

    @Test
    public void idCounterCountsPerKeyAndWraps() {
        WorkDatabase db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, new SystemClock(), true);
        TypedWrapper w = new TypedWrapper(db, 0);
        assertEquals(0, w.incrementAndGetValue("a"));
        assertEquals(1, w.incrementAndGetValue("a"));
        assertEquals(2, w.incrementAndGetValue("a"));
        assertEquals(0, w.incrementAndGetValue("b"));
        db.preferenceDao().insertPreference(new Preference("a", (long) Integer.MAX_VALUE));
        assertEquals(Integer.MAX_VALUE, w.incrementAndGetValue("a"));
        assertEquals(0, w.incrementAndGetValue("a"));
    }

    public static class Component {
        public final List<Consumer<Object>> listeners = new ArrayList<>();

        public void addWindowLayoutInfoListener(Activity a, Consumer<Object> c) { listeners.add(c); }

        public void removeWindowLayoutInfoListener(Consumer<Object> c) { listeners.remove(c); }
    }

    @Test
    public void windowLayoutListenerIsProxiedAndRemoved() throws Exception {
        Component comp = new Component();
        List<Object> got = new ArrayList<>();
        ListenerSubscription s = new TypedWrapper(getClass().getClassLoader()).addWindowLayoutListener(
                comp, new d_2(String.class), Robolectric.buildActivity(Activity.class).get(), got::add);
        comp.listeners.get(0).accept("L");
        assertEquals(List.of("L"), got);
        s.unsubscribe();
        assertTrue(comp.listeners.isEmpty());
    }

    @Test
    public void codecQueuesAtOffsetZeroAndAudioErrorIsPosted() throws Exception {
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(16, 16, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createDecoderByType("audio/raw");
        codec.configure(MediaFormat.createAudioFormat("audio/raw", 8000, 1), null, null, 0);
        codec.start();
        int in = codec.dequeueInputBuffer(0);
        codec.getInputBuffer(in).put(new byte[] {1, 2, 3});
        new TypedWrapper(codec, 2).queueInputBuffer2(in, 3, 0, 77L);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        codec.dequeueOutputBuffer(info, 0);
        assertEquals(0, info.offset);
        assertEquals(3, info.size);
        assertEquals(77L, info.presentationTimeUs);

        List<Exception> heard = new ArrayList<>();
        Exception e = new Exception("sink");
        new TypedWrapper(new AudioRenderer(new AudioRenderer.EventDispatcher(new Handler(Looper.getMainLooper()), heard::add))).logAudioSinkError(e);
        new TypedWrapper(new AudioRenderer(new AudioRenderer.EventDispatcher(null, heard::add))).logAudioSinkError(e);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(e), heard);
        assertEquals(2, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void authContinuations() throws Exception {
        ProviderCredentialData cred = new ProviderCredentialData("p", null, null, null, null, null, null);
        TypedWrapper w = new TypedWrapper(new PendingSignIn(cred), 26);
        AuthUser u = new AuthUser("u");
        SignInResultImpl r = (SignInResultImpl) ((Task<?>) w.then((Task) Tasks.forResult(new SignInResultImpl(u, null, null)))).getResult();
        assertSame(u, r.user);
        assertSame(cred, r.credential);
        AuthException ex = new AuthException("x");
        assertSame(ex, ((Task<?>) w.then((Task) Tasks.forException(ex))).getException());
        assertSame(cred, ex.credential);

        TypedWrapper rc = new TypedWrapper(new RecaptchaAction("login"));
        assertEquals("KEY:login", ((Task<?>) rc.then((Task) Tasks.forResult(new RecaptchaTasksClient("KEY")))).getResult());
        assertEquals("", ((Task<?>) rc.then((Task) Tasks.forException(new RecaptchaException("no config")))).getResult());

        FirebaseAuth auth = new FirebaseAuth("app");
        TypedWrapper totp = new TypedWrapper(auth, 0);
        TotpEnrollmentSecret s = (TotpEnrollmentSecret) ((Task<?>) totp.then((Task) Tasks.forResult(new zzaip("sess", 30, 6, 99L, "SHA1", "sec")))).getResult();
        assertEquals(List.of("sec", "SHA1", 6, 30, 99L, "sess"), List.of(s.sharedSecret, s.hashAlgorithm, s.codeLength, s.codeInterval, s.deadline, s.sessionInfo));
        assertSame(auth, s.auth);
        assertThrows(IllegalArgumentException.class, () -> totp.then((Task) Tasks.forResult(new zzaij() {})));

        AccountResult acc = new AccountResult(null);
        assertSame(acc, new TypedWrapper(new AtomicReference<>(acc), 0).then((Void) null).getResult());
        Exception failed = new TypedWrapper(new AtomicReference<>(), 0).then((Void) null).getException();
        assertEquals(CommonStatusCodes.INTERNAL_ERROR, ((ApiException) failed).getStatusCode());
    }

    private static MenuModel menu(MenuModel parent) {
        return (MenuModel) Proxy.newProxyInstance(MenuModel.class.getClassLoader(), new Class<?>[] {MenuModel.class},
                (p, m, a) -> parent == null ? p : parent);
    }

    @Test
    public void menus() {
        List<Object[]> calls = new ArrayList<>();
        WindowDelegate d = new WindowDelegate();
        d.actionBarEnabled = true;
        d.windowCallback = (Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (p, m, a) -> {
                    calls.add(new Object[] {m.getName(), a[0], a[1]});
                    return m.getReturnType() == boolean.class ? true : null;
                });
        MenuModel root = menu(null);
        MenuModel sub = menu(root);
        TypedWrapper w = new TypedWrapper(d, 5);
        assertTrue(w.onMenuPanelOpened(sub));
        assertTrue(calls.isEmpty());
        w.onMenuPanelOpened(root);
        assertArrayEquals(new Object[] {"onMenuOpened", 108, root}, calls.get(0));
        PanelState st = new PanelState(0, root);
        d.panels.add(st);
        w.closeMenuPanel(sub, false);
        assertFalse(st.open);
        assertArrayEquals(new Object[] {"onPanelClosed", 0, root}, calls.get(1));

        Toolbar tb = new Toolbar();
        tb.a.t0 = new Toolbar.Presenter();
        List<Menu> seen = new ArrayList<>();
        tb.G0.b.add(new x0_2(seen::add));
        new TypedWrapper(tb, 5).dispatchMenuChange(root);
        tb.a.t0.overflowShowing = true;
        new TypedWrapper(tb, 5).dispatchMenuChange(root);
        assertEquals(List.of(root), seen);
    }

    @Test
    public void contentCipherAndKindTargets() throws Exception {
        ClipData clip = ClipData.newPlainText("l", "t");
        TypedWrapper c = new TypedWrapper(new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD)
                .setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build());
        assertSame(clip, c.getClip2());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, c.getSource2());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, c.getFlags2());
        assertTrue(c.toString().startsWith("ContentInfoCompat{"));
        Uri uri = Uri.parse("content://a/1");
        ClipDescription desc = new ClipDescription("d", new String[] {"image/png"});
        TypedWrapper i = new TypedWrapper((Object) new InputContentInfo(uri, desc, null));
        assertEquals(uri, i.getContentUri2());
        assertSame(desc, i.getDescription());
        assertNull(i.getLinkUri2());
        assertTrue(new TypedWrapper(new CipherFactory()).getSecureValue("AES/CBC/PKCS5Padding") instanceof Cipher);
        assertTrue(new TypedWrapper(8).target instanceof LinkedHashSet);
        assertTrue(new TypedWrapper(17).target instanceof Registry);
        assertNull(new TypedWrapper(3).target);
        ShadowBuild.setModel("SM-T580");
        assertTrue(new TypedWrapper(3).target instanceof DeviceSizeOverrides);
    }
}
