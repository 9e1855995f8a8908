/*
 * Robolectric tests for MultiHandler, a class whose constructor argument type, sometimes with an
 * int selector, decides which behaviour an instance takes on. Each test builds its own fixtures,
 * drives one behaviour through its public calls and checks the results against plain values:
 * recorded events, log sinks, scheduled delays, converted maps, insets, camera state and parsed
 * XML. Work posted to the paused main looper only runs when a test idles or advances it. The
 * crypto test adds security providers and removes them in a finally block. Static frame-time
 * fields set in the last test stay set after it ends.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.util.Size;
import android.view.*;
import androidx.camera.core.impl.*;
import app.support.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.*;
import java.security.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import m8.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MultiHandlerTest {
    /**
     * Takes the i-th array in s.j0.b and returns its element at position field; the tests read
     * position 1 as an event name and position 2 as a parameter Bundle.
     */
    private static Object event(v5_2 s, int i, int field) {
        return s.j0.b.get(i)[field];
    }

    @Test
    public void sessionsStartOnlyWhenDueAndEnabled() {
        v5_2 s = new v5_2();
        MultiHandler h = new MultiHandler(new x7_2(s));
        // Setting this value before the start makes the second recorded entry carry it under _ffr.
        s.e.s0.b("ref");
        // A start at 12345678 ms gives a session id of 12345678 / 1000 = 12345, stored under _sid
        // and also placed in the _s event's Bundle.
        h.startSession(12345678L);
        assertEquals(12345L, s.j0.a.get("_sid"));
        assertFalse(s.e.i0.a());
        assertEquals("_s", event(s, 0, 1));
        assertEquals(12345L, ((Bundle) event(s, 0, 2)).getLong("_sid"));
        assertEquals("ref", ((Bundle) event(s, 1, 2)).getString("_ffr"));
        // A touch 54322 ms after the start adds no entries. A touch 2000000 ms after that one
        // replaces the id with 14400000 / 1000 = 14400.
        h.onSessionTouch(12400000L, false);
        assertEquals(2, s.j0.b.size());
        h.onSessionTouch(14400000L, false);
        assertEquals(14400L, s.j0.a.get("_sid"));
        // After this switch is turned off, a later touch leaves _sid null, and s.e.i0.a() reports
        // true again.
        s.e.p0.b(false);
        h.onSessionTouch(20000000L, false);
        assertEquals(4, s.j0.b.size());
        assertTrue(s.e.i0.a());
        assertNull(s.j0.a.get("_sid"));
    }

    @Test
    public void checkForegroundStartsOnlyInForeground() {
        v5_2 s = new v5_2();
        MultiHandler h = new MultiHandler(new x7_2(s));
        // The entry uses this process's own pid, so checkForeground reads the importance of the
        // running app.
        var p = new ActivityManager.RunningAppProcessInfo("app", android.os.Process.myPid(), null);
        // 400 is a less important level than RunningAppProcessInfo.IMPORTANCE_FOREGROUND, which is
        // 100, so this first call records nothing.
        p.importance = 400;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setProcesses(List.of(p));
        h.checkForeground();
        assertTrue(s.e.i0.a());
        assertTrue(s.j0.b.isEmpty());
        // The same info object is changed in place and the check is repeated. At foreground
        // importance it starts a session and logs the detection message.
        p.importance = 100;
        h.checkForeground();
        assertEquals("_s", event(s, 0, 1));
        assertEquals("Detected application was in foreground", s.f.k0.e.get(0));
    }

    @Test
    public void logRoutingPicksLevelAndArguments() {
        v5_2 s = new v5_2();
        MultiHandler h = new MultiHandler(new p5_2(s));
        // Arguments follow the format after ": " and are joined with ", ". Level 2 with the first
        // flag set goes to X, level 5 with the second flag set goes to Z, and level 4 with neither
        // flag goes to k0.
        h.zza(2, "e", List.of("a"), true, false);
        h.zza(5, "w", List.of(1, 2), false, true);
        h.zza(4, "v", List.of(1, 2, 3), false, false);
        assertEquals(List.of("e: a"), s.f.X.e);
        assertEquals(List.of("w: 1, 2"), s.f.Z.e);
        assertEquals(List.of("v: 1, 2, 3"), s.f.k0.e);
    }

    @Test
    public void logRoutingRules() {
        v5_2 s = new v5_2();
        MultiHandler h = new MultiHandler(new p5_2(s));
        // Level 2 goes to Y with neither flag and to f with only the second. Level 5 goes to g0
        // with both flags and to h0 with neither. Levels 1, 3 and 7 go to j0, i0 and i0, so 7
        // shares the sink of 3.
        h.zza(2, "y", List.of(), false, false);
        h.zza(2, "f", List.of(), false, true);
        h.zza(5, "g", List.of(), true, true);
        h.zza(5, "h", List.of(), false, false);
        // With four arguments only the format string is kept, while one to three arguments are
        // appended in the previous test.
        h.zza(1, "d", List.of(1, 2, 3, 4), false, false);
        h.zza(3, "i", List.of(), false, false);
        h.zza(7, "i2", List.of(), false, false);
        assertEquals(List.of("y"), s.f.Y.e);
        assertEquals(List.of("f"), s.f.f.e);
        assertEquals(List.of("g"), s.f.g0.e);
        assertEquals(List.of("h"), s.f.h0.e);
        assertEquals(List.of("d"), s.f.j0.e);
        assertEquals(List.of("i", "i2"), s.f.i0.e);
    }

    @Test
    public void tokenRefreshFailureSchedulesAndSuccessCompletes() {
        // A one-element array lets the lambda increment a counter that the test can then read.
        int[] runs = {0};
        ba.j_2 r = new ba.j_2(new Handler(Looper.getMainLooper()), () -> runs[0]++);
        MultiHandler h = new MultiHandler(new ba.l_2(r), 0);
        long before = System.currentTimeMillis();
        // One refresh failure sets r.b to 30 and r.a to a time 30000 ms after the call, which is
        // the same delay in milliseconds.
        h.onFailure(new s9.k_2("refresh"));
        assertEquals(30L, r.b);
        assertTrue(r.a >= before + 30000L && r.a <= System.currentTimeMillis() + 30000L);
        // Advancing the paused main looper by 30 s runs the scheduled Runnable exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, runs[0]);
        TaskCompletionSource src = new TaskCompletionSource();
        // The TaskCompletionSource form completes the task with a j0_2 that holds the token
        // string.
        new MultiHandler(src).onSuccess("tok");
        assertEquals("tok", ((auth.internal.j0_2) src.getTask().getResult()).token);
    }

    @Test
    public void refreshDelaySteps() {
        ba.j_2 r = new ba.j_2(new Handler(Looper.getMainLooper()), () -> {});
        MultiHandler h = new MultiHandler(new ba.l_2(r), 0);
        // Each consecutive failure doubles the delay from 30 up to 960 seconds. The seventh
        // failure stays at 960, so the doubling stops there.
        for (long want : new long[] {30, 60, 120, 240, 480, 960, 960}) {
            h.onFailure(new s9.k_2("x"));
            assertEquals(want, r.b);
        }
        // A failure that is not an s9.k_2 leaves the delay at 960.
        h.onFailure(new IllegalStateException());
        assertEquals(960L, r.b);
        // A stored delay of 45 is not doubled to 90; the next failure goes back to 30.
        r.b = 45;
        h.onFailure(new s9.k_2("x"));
        assertEquals(30L, r.b);
    }

    @Test
    public void workDataBoxesArraysAndRejectsOthers() throws Exception {
        MultiHandler h = new MultiHandler(20);
        HashMap<String, Object> in = new HashMap<>();
        in.put("i", new int[] {1, 2});
        in.put("d", new double[] {0.5});
        in.put("s", "x");
        in.put("n", null);
        // int[] and double[] values come back as Integer[] and Double[]. The string passes through
        // unchanged, and the null value keeps its key.
        h.boxArrayValues(in);
        v5.j_2 data = h.snapshot();
        assertArrayEquals(new Integer[] {1, 2}, (Integer[]) data.a.get("i"));
        assertArrayEquals(new Double[] {0.5}, (Double[]) data.a.get("d"));
        assertEquals("x", data.a.get("s"));
        assertTrue(data.a.containsKey("n"));
        HashMap<String, Object> bad = new HashMap<>();
        // short[] is rejected. The message uses the Class's toString, which for short[] is "class
        // [S".
        bad.put("k", new short[1]);
        try {
            h.boxArrayValues(bad);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Key k has invalid type class [S", e.getMessage());
        }
    }

    @Test
    public void insetsTopReplacedOnlyWhenChanged() {
        View v = new View(RuntimeEnvironment.getApplication());
        // Insets.of takes left, top, right and bottom, so the top inset here is 50.
        e1.p1 in = new e1.p1(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 50, 3, 4)).build());
        i.z_2 delegate = new i.z_2();
        // With delegate.a false, the same insets object is returned unchanged.
        assertSame(in, new MultiHandler(delegate, 0).applyWindowInsets(v, in));
        delegate.a = true;
        // With the flag set, a new object comes back: the top of 50 becomes 0 and the sides 1, 3
        // and 4 are kept.
        w0.c_2 out = new MultiHandler(delegate, 0).applyWindowInsets(v, in).a.g();
        assertEquals(List.of(1, 0, 3, 4), List.of(out.a, out.b, out.c, out.d));
    }

    @Test
    public void cameraStateAndErrors() {
        y_2 cam = new y_2("0");
        MultiHandler h = new MultiHandler(cam, 5);
        cam.d = u_2.OPENED;
        // Success while OPENED keeps the state OPENED. Only once cam.l0.b is 2 does the same
        // callback move it to CONFIGURED.
        h.onSuccess(null);
        assertEquals(u_2.OPENED, cam.d);
        // The selector-6 success callback is called only to show that it returns without throwing.
        new MultiHandler(cam, 6).onSuccess(null);
        cam.l0.b = 2;
        h.onSuccess(null);
        assertEquals(u_2.CONFIGURED, cam.d);
        i0_2 surface = new i0_2();
        List<h1_2> told = new ArrayList<>();
        e1_2 first = told::add;
        e1_2 second = c -> fail();
        // other holds a different surface. owner lists the closed surface, and only its first
        // callback is invoked, receiving owner. second sits in both entries and is never called.
        h1_2 other = new h1_2(List.of(new i0_2()), List.of(second));
        h1_2 owner = new h1_2(List.of(surface), List.of(first, second));
        cam.a.a.addAll(List.of(other, owner));
        h.i(new h0_2("closed", surface));
        // Idling the main looper runs any work the error path posted before told is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(owner), told);
        RuntimeException boom = new RuntimeException("boom");
        // While the state is CONFIGURED, a plain failure records no error. A CancellationException
        // is ignored even when OPENED. The same failure while OPENED records code 4 and keeps the
        // exception object itself.
        h.i(boom);
        assertNull(cam.e);
        cam.d = u_2.OPENED;
        h.i(new CancellationException());
        assertNull(cam.e);
        h.i(boom);
        assertEquals(4, cam.e.a);
        assertSame(boom, cam.e.b);
    }

    @Test
    public void resolutionInfoAndTargetConfig() throws Exception {
        Size size = new Size(640, 480);
        // The three-argument form compares as a value over size, crop rect and rotation. Changing
        // only 90 to 180 breaks equality, while equal fields give equal hashes and strings.
        MultiHandler a = new MultiHandler(size, new Rect(0, 0, 64, 48), 90);
        MultiHandler b = new MultiHandler(size, new Rect(0, 0, 64, 48), 90);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new MultiHandler(size, new Rect(0, 0, 64, 48), 180));
        assertEquals(b.toString(), a.toString());
        // Selector 8 builds a config whose class option is b0.x_2 and whose name option is the
        // class name followed by "-" and a suffix.
        u0_2 config = (u0_2) new MultiHandler(8).target;
        assertEquals(b0.x_2.class, config.e(g0.j_2.P));
        assertTrue(((String) config.e(g0.j_2.O)).startsWith("b0.x_2-"));
        u0_2 named = u0_2.h();
        named.m(g0.j_2.O, "mine");
        // Wrapping an existing config keeps a name that is already set, and throws
        // IllegalArgumentException when the class option is String.
        new MultiHandler(named);
        assertEquals("mine", named.e(g0.j_2.O));
        u0_2 wrong = u0_2.h();
        wrong.m(g0.j_2.P, String.class);
        assertThrows(IllegalArgumentException.class, () -> new MultiHandler(wrong));
    }

    @Test
    public void menusForwardToPresenterCallback() {
        n.m_2 presenter = new n.m_2();
        presenter.c = new m.o_2();
        List<Object> seen = new ArrayList<>();
        presenter.e = new m.b0_2() {
            public void b(m.o_2 menu, boolean all) { seen.add(menu); }
            public boolean q(m.o_2 sub) { seen.add(sub); return true; }
        };
        MultiHandler h = new MultiHandler(presenter, 0);
        m.o_2 root = new m.o_2();
        m.i0_2 sub = new m.i0_2(root);
        // Closing a submenu marks its root (root.a becomes true) and passes the submenu itself to
        // the presenter callback.
        h.b(sub, false);
        assertTrue(root.a);
        // The presenter's own menu returns false and is not forwarded. A submenu is forwarded, and
        // the callback's true is returned.
        assertFalse(h.q(presenter.c));
        assertTrue(h.q(sub));
        assertEquals(List.of(sub, sub), seen);
    }

    @Test
    public void xmlManifestParsedAndErrorsAreIOExceptions() throws Exception {
        MultiHandler h = new MultiHandler(17);
        String xml = "<Media Duration=\"10\"><Stream Type=\"video\"/></Media>";
        // The URI string becomes field a, the root attributes go into map c, and the child element
        // becomes an entry of d with its own attributes.
        z2.c_2 m = (z2.c_2) h.g(Uri.parse("http://h/m"), new i2.j_2(new ByteArrayInputStream(xml.getBytes())));
        assertEquals("http://h/m", m.a);
        assertEquals("10", m.c.get("Duration"));
        assertEquals("video", m.d.get(0).c.get("Type"));
        // A mismatched end tag surfaces as an IOException whose cause is the
        // XmlPullParserException.
        IOException e = assertThrows(IOException.class,
                () -> h.g(Uri.parse("http://h/m"), new i2.j_2(new ByteArrayInputStream("<a><b></a>".getBytes()))));
        assertTrue(e.getCause() instanceof org.xmlpull.v1.XmlPullParserException);
    }

    @Test
    public void cryptoTriesProvidersInOrder() throws Exception {
        Provider ok = new Provider("AndroidOpenSSL", 1, "") {};
        // addProvider appends, so GmsCore_OpenSSL comes before AndroidOpenSSL in the provider
        // list.
        Security.addProvider(new Provider("GmsCore_OpenSSL", 1, "") {});
        Security.addProvider(ok);
        try {
            // The factory throws for every provider except ok, so a result shows that an earlier
            // failure was caught and the search went on.
            MultiHandler h = new MultiHandler((q9.l_2) (alg, p) -> {
                if (p != ok) throw new Exception(p.getName());
                return alg + "@" + p.getName();
            });
            assertEquals("AES@AndroidOpenSSL", h.y("AES"));
            MultiHandler none = new MultiHandler((q9.l_2) (alg, p) -> { throw new Exception(p.getName()); });
            GeneralSecurityException e = assertThrows(GeneralSecurityException.class, () -> none.y("AES"));
            // When every attempt fails, the GeneralSecurityException has the GmsCore_OpenSSL
            // attempt's exception as its cause.
            assertEquals("GmsCore_OpenSSL", e.getCause().getMessage());
        } finally {
            Security.removeProvider("GmsCore_OpenSSL");
            Security.removeProvider("AndroidOpenSSL");
        }
    }

    @Test
    public void listenersCompleterLatchAndFrameTime() throws Exception {
        MultiHandler list = new MultiHandler(18);
        l2.a_2 l1 = new l2.a_2() {}, l2 = new l2.a_2() {};
        e3.b_2 a = new e3.b_2(l1), b = new e3.b_2(l2), c = new e3.b_2(l1);
        ((CopyOnWriteArrayList) list.target).addAll(List.of(a, b, c));
        // Every wrapper holding l1 (a and c) is removed and gets its c flag set; b stays in the
        // list and its flag stays false.
        list.removeListener(l1);
        assertEquals(List.of(b), list.target);
        assertTrue(a.c && c.c && !b.c);
        MultiHandler chain = new MultiHandler(new f0.e_2(), 1);
        // The first n call returns a description starting with "FutureChain["; a second call on
        // the same chain throws IllegalStateException.
        assertTrue(((String) chain.n(new p0.i_2())).startsWith("FutureChain["));
        assertThrows(IllegalStateException.class, () -> chain.n(new p0.i_2()));
        CountDownLatch latch = new CountDownLatch(1);
        // onComplete counts the latch down once, from 1 to 0.
        new MultiHandler(latch, 0).onComplete(null);
        assertEquals(0, latch.getCount());
        n2.i_2 view = new n2.i_2();
        // With the static flag on, applyFrameTime copies the static time 42 into I0. With it off,
        // I0 becomes Long.MIN_VALUE + 1 and J0 is set.
        f3.b_2.c = true;
        f3.b_2.d = 42L;
        new MultiHandler(view, 0).applyFrameTime();
        assertEquals(42L, view.I0);
        f3.b_2.c = false;
        new MultiHandler(view, 0).applyFrameTime();
        assertEquals(Long.MIN_VALUE + 1, view.I0);
        assertTrue(view.J0);
    }
}
