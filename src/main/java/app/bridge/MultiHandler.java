/*
 * Routes many unrelated callback interfaces through one object: each constructor records a kind
 * code and a target, and every method casts target to the type its own work needs, so a method
 * must be called on an instance whose target matches, or the cast throws ClassCastException.
 * Methods serving several kinds switch on the code, e.g. kind 5 drives camera state and kind 9
 * delegates identity to an h_2 value. State lives in target; checkForeground, onSessionTouch and
 * startSession cooperate through flags and times held in the j5_2 reached through the x7_2
 * tracker.
 */
package app.bridge;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.view.WindowInsets;

import androidx.camera.core.impl.e1_2;
import androidx.camera.core.impl.u0_2;

import b0.f_2;
import b0.h_2;
import b0.x_2;

import auth.internal.j0_2;

import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import d2.p0_2;

import e1.f1_2;
import e1.g1_2;
import e1.h0_2;
import e1.h1_2;
import e1.i1_2;
import e1.o1_2;
import e1.p1;
import e1.w_2;

import e3.q_2;

import f.k_2;

import i.d0_2;
import i.z_2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import m.b0_2;
import m.i0_2;
import m.o_2;

import m8.j5_2;
import m8.p5_2;
import m8.u6_2;
import m8.v5_2;
import m8.w4_2;
import m8.x7_2;
import m8.y4_2;

import n.m_2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import p0.j_2;

import q9.i_2;
import q9.l_2;

import app.auth.c0_2;

import app.support.c2_2;
import app.support.u_2;
import app.support.y_2;

import y.n_2;

import z2.g_2;

public final class MultiHandler
implements w_2,b0_2,f0.d_2,j_2,f3.a_2,q_2,OnCompleteListener,zzr,i_2,OnFailureListener,OnSuccessListener
{
  public static volatile MultiHandler instance;
  
  /**
   * Holds the per-kind object; each method casts it to the type its work needs, so it must match
   * the constructor that set kind.
   */
  public Object target;
  public int kind;
  
  public MultiHandler(k_2 owner)
  {
    this.kind=11;
    target=owner;
  }
  
  /**
   * General form: the l_2 constructor delegates here with kind 27, and callers use it for kinds
   * the typed constructors don't cover.
   */
  public MultiHandler(Object target,int kind)
  {
    this.kind=kind;
    this.target=target;
  }
  
  public MultiHandler(TaskCompletionSource source)
  {
    this.kind=29;
    target=source;
  }
  
  public MultiHandler(p5_2 scheduler)
  {
    this.kind=23;
    Objects.requireNonNull(scheduler);
    target=scheduler;
  }
  
  public MultiHandler(x7_2 tracker)
  {
    this.kind=24;
    Objects.requireNonNull(tracker);
    target=tracker;
  }
  
  /**
   * Picks a starting target by kind: 2 an ArrayDeque, 20 and 26 a HashMap, 18 a
   * CopyOnWriteArrayList, 17 an XmlPullParserFactory, 8 a fresh u0_2 config set up as in the u0_2
   * constructor, 7 the result of y.k_2.a for n_2, 21 null, and any other kind a HashSet.
   */
  public MultiHandler(int kind)
    throws XmlPullParserException
  {
    this.kind=kind;
    if (kind != 2) {
      if (kind != 26) {
        if (kind != 7) {
          if (kind != 8) {
            if (kind != 17) {
              if (kind != 18) {
                if (kind != 20) {
                  if (kind != 21) {
                    target=new HashSet<>();
                    return;
                  }
                  target=null;
                  return;
                }
                target=new HashMap<>();
                return;
              }
              target=new CopyOnWriteArrayList<>();
              return;
            }
            try
            {
              target=XmlPullParserFactory.newInstance();
              return;
            }
            catch (XmlPullParserException e)
            {
              // Factory creation failure is rethrown unchecked, with the parser exception kept as
              // its cause.
              throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
            }
          }
          u0_2 config=u0_2.h();
          target=config;
          initTargetConfig(config);
          return;
        }
        target=y.k_2.a(n_2.class);
        return;
      }
      target=new HashMap<>();
      return;
    }
    target=new ArrayDeque<>();
  }
  
  public MultiHandler()
  {
    this.kind=16;
    target=new q2.e_2(5);
  }
  
  public MultiHandler(boolean initialValue)
  {
    this.kind=14;
    target=new AtomicBoolean(initialValue);
  }
  
  /**
   * Kind 9 wraps an h_2 built from these three values, which equals, hashCode and toString then
   * use.
   */
  public MultiHandler(Size size, Rect cropRect, int rotationDegrees)
  {
    this.kind=9;
    Integer rotation=rotationDegrees;
    String missing;
    if (rotation == null) {
      missing=" rotationDegrees";
    } else {
      missing="";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:".concat(missing));
    }
    target=new h_2(size, cropRect, rotation);
  }
  
  public MultiHandler(l_2 factory)
  {
    this(factory,27);
  }
  
  public MultiHandler(c0_2 session)
  {
    this.kind=4;
    target=session;
  }
  
  public MultiHandler(u0_2 config)
  {
    this.kind=8;
    target=config;
    initTargetConfig(config);
  }
  
  // Ensures the config targets x_2 and carries a target name.
  private void initTargetConfig(u0_2 config)
  {
    // Reading an option that was never set throws IllegalArgumentException; the empty catches let
    // an absent option read as null.
    androidx.camera.core.impl.c_2 targetClassOption=g0.j_2.P;
    Object targetName=null;
    Object targetClassValue=null;
    try
    {
      targetClassValue=config.e(targetClassOption);
    }
    catch (IllegalArgumentException e) {} // option not set
    Class targetClass=(Class) targetClassValue;
    // A preset class other than x_2 is rejected; a missing class or x_2 itself passes, and x_2 is
    // then written back.
    if (targetClass != null && !targetClass.equals(x_2.class)) {
      throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
    }
    ((u0_2) target).m(g0.j_2.P, x_2.class);
    androidx.camera.core.impl.c_2 targetNameOption=g0.j_2.O;
    try
    {
      targetName=((u0_2) target).e(targetNameOption);
    }
    catch (IllegalArgumentException e) {} // option not set
    // Only a missing name is filled, with the canonical name of x_2, a hyphen and a random UUID,
    // so separate configs get distinct names; a name already set is kept.
    if (targetName == null) {
      String name=x_2.class.getCanonicalName() + "-" + UUID.randomUUID();
      ((u0_2) target).m(g0.j_2.O, name);
    }
  }
  
  /**
   * Expects target to be a Map, as the HashMap kinds give; the map is handed to v5.j_2, and the
   * result goes through v5.j_2.c before it is returned.
   */
  public final v5.j_2 snapshot()
  {
    v5.j_2 data = new v5.j_2((Map) this.target);
    v5.j_2.c(data);
    return data;
  }
  
  /**
   * An i0_2 menu first has c(false) called on its k() result; the close is then passed to the m_2
   * target's callback e, and skipped when e is null.
   */
  @Override
  public final void b(o_2 menu, boolean allMenusAreClosing)
  {
    if ((menu instanceof i0_2)) {
      menu.k().c(false);
    }
    b0_2 callback=((m_2)target).e;
    if (callback != null) {
      callback.b(menu, allMenusAreClosing);
    }
  }
  
  /**
   * Lets the z_2 target choose a new top inset, rebuilds the insets only if that value differs,
   * then dispatches them to the view. Example: top 48 with z returning 0 gives insets with top 0
   * and the old left, right and bottom; if z returns 48 the original object goes on unchanged.
   */
  public final p1 applyWindowInsets(View view, p1 insetsCompat)
  {
    o1_2 impl=insetsCompat.a;
    int top=impl.g().b;
    int newTop=((z_2)target).z(null, insetsCompat);
    if (top != newTop)
    {
      int left = impl.g().a;
      int right = impl.g().c;
      int bottom = impl.g().d;
      int sdk = Build.VERSION.SDK_INT;
      i1_2 builder;
      // Builder type follows the running SDK: h1_2 from R up, g1_2 on Q, f1_2 below.
      if (sdk >= Build.VERSION_CODES.R)
      {
        builder = new h1_2(insetsCompat);
      }
      else if (sdk >= Build.VERSION_CODES.Q)
      {
        builder = new g1_2(insetsCompat);
      }
      else
      {
        builder = new f1_2(insetsCompat);
      }
      builder.d(w0.c_2.a(left, newTop, right, bottom));
      insetsCompat = builder.b();
    }
    WindowInsets insets = insetsCompat.b();
    // With no platform WindowInsets behind the wrapper, dispatch is skipped and the possibly
    // rebuilt insets are returned as they are.
    if (insets != null)
    {
      WindowInsets dispatched = h0_2.b(view, insets);
      // Only a result that differs from what was sent is rewrapped for the view; an equal one
      // keeps the current wrapper.
      if (!dispatched.equals(insets)) {
        insetsCompat = p1.c(dispatched, view);
      }
    }
    return insetsCompat;
  }
  
  public final void applyFrameTime()
  {
    n2.i_2 locali_2 = (n2.i_2)target;
    long l;
    // Flag and value are read under one lock so they form a matching pair; with the flag off, the
    // fixed value -9223372036854775807 is stored in I0 instead.
    synchronized (f3.b_2.b)
    {
      l = f3.b_2.c ? f3.b_2.d : -9223372036854775807L;
    }
    locali_2.I0 = l;
    locali_2.A(true);
  }
  
  /**
   * Acts only for kind 5: when the y_2 target's l0.b is 2 and its state is OPENED it moves to
   * CONFIGURED; any other kind or state leaves it unchanged.
   */
  public final void refreshState()
  {
    switch (kind)
    {
    case 5:
      {
        y_2 localy_2 = (y_2)target;
        if ((localy_2.l0.b == 2) && (localy_2.d == u_2.OPENED)) {
          ((y_2)target).A(u_2.CONFIGURED);
        }
        return;
      }
    default: 
      return;
    }
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    // Kind 9 compares by the wrapped h_2 value (of another handler, or an h_2 itself). Other kinds
    // compare by identity. hashCode and toString must follow the same split.
    switch (kind)
    {
    case 9: 
      return ((h_2)target).equals(paramObject instanceof MultiHandler ? ((MultiHandler) paramObject).target : paramObject);
    default:
      return super.equals(paramObject);
    }
  }
  
  /**
   * Copies every entry of source into the target Map, turning each primitive array into the
   * matching boxed array, e.g. int[]{1, 2} into Integer[]{1, 2}; null values are stored as null.
   */
  public final void boxArrayValues(HashMap source)
  {
    for (Map.Entry entry : (Set<Map.Entry>) source.entrySet())
    {
      String key = (String) entry.getKey();
      Object localObject1 = entry.getValue();
      if (localObject1 == null)
      {
        ((Map) target).put(key, null);
        continue;
      }
      Class localObject2 = localObject1.getClass();
      // Boxed scalars, String and arrays of those are already in the accepted form and are stored
      // unchanged.
      if ((localObject2 != Boolean.class) && (localObject2 != Byte.class) && (localObject2 != Integer.class) && (localObject2 != Long.class) && (localObject2 != Float.class) && (localObject2 != Double.class) && (localObject2 != String.class) && (localObject2 != Boolean[].class) && (localObject2 != Byte[].class) && (localObject2 != Integer[].class) && (localObject2 != Long[].class) && (localObject2 != Float[].class) && (localObject2 != Double[].class) && (localObject2 != String[].class))
      {
        int i = 0;
        if (localObject2 == boolean[].class)
        {
          Map values = (Map) target;
          boolean[] primitives = (boolean[]) localObject1;
          Boolean[] boxed = new Boolean[primitives.length];
          for (; i < primitives.length; i++) {
            boxed[i] = primitives[i];
          }
          values.put(key, boxed);
          continue;
        }
        if (localObject2 == byte[].class)
        {
          Map values = (Map) target;
          byte[] primitives = (byte[]) localObject1;
          Byte[] boxed = new Byte[primitives.length];
          for (; i < primitives.length; i++) {
            boxed[i] = primitives[i];
          }
          values.put(key, boxed);
          continue;
        }
        if (localObject2 == int[].class)
        {
          Map values = (Map) target;
          int[] primitives = (int[]) localObject1;
          Integer[] boxed = new Integer[primitives.length];
          for (; i < primitives.length; i++) {
            boxed[i] = primitives[i];
          }
          values.put(key, boxed);
          continue;
        }
        if (localObject2 == long[].class)
        {
          Map values = (Map) target;
          long[] primitives = (long[]) localObject1;
          Long[] boxed = new Long[primitives.length];
          for (; i < primitives.length; i++) {
            boxed[i] = primitives[i];
          }
          values.put(key, boxed);
          continue;
        }
        if (localObject2 == float[].class)
        {
          Map values = (Map) target;
          float[] primitives = (float[]) localObject1;
          Float[] boxed = new Float[primitives.length];
          for (; i < primitives.length; i++) {
            boxed[i] = primitives[i];
          }
          values.put(key, boxed);
          continue;
        }
        // double[] is the last accepted primitive array; anything else, e.g. a char[] or a List,
        // fails here, and entries copied before it stay in the target.
        if (localObject2 != double[].class) {
          throw new IllegalArgumentException(String.format("Key %s has invalid type %s", key, localObject2));
        }
        Map values = (Map) target;
        double[] primitives = (double[]) localObject1;
        Double[] boxed = new Double[primitives.length];
        for (; i < primitives.length; i++) {
          boxed[i] = primitives[i];
        }
        values.put(key, boxed);
        continue;
      }
      ((Map) target).put(key, localObject1);
    }
  }
  
  @Override
  public final Object g(Uri paramUri, i2.j_2 paramInputStream)
    throws IOException
  {
    try
    {
      // Target must be the XmlPullParserFactory of kind 17; a null encoding lets the parser detect
      // it from the stream, and g_2 is given the URI as text.
      XmlPullParser localXmlPullParser = ((XmlPullParserFactory) target).newPullParser();
      localXmlPullParser.setInput(paramInputStream, null);
      return (z2.c_2) new g_2(paramUri.toString()).e(localXmlPullParser);
    }
    catch (XmlPullParserException e)
    {
      // Parse errors are converted by p0_2.b and thrown in place of the XmlPullParserException.
      throw p0_2.b(null, e);
    }
  }
  
  public final void removeListener(l2.a_2 listener)
  {
    // Target is the CopyOnWriteArrayList of kind 18; the loop runs over a snapshot, so removing
    // during it is allowed, and every entry whose b is this exact listener has c set and is
    // removed.
    for (e3.b_2 entry : (CopyOnWriteArrayList<e3.b_2>) target)
    {
      if (entry.b == listener)
      {
        entry.c = true;
        ((CopyOnWriteArrayList) target).remove(entry);
      }
    }
  }
  
  @Override
  public final int hashCode()
  {
    switch (kind)
    {
    case 9: 
      return ((h_2)target).hashCode();
    default:
      return super.hashCode();
    }
  }
  
  @Override
  public final void i(Throwable error)
  {
    switch (kind)
    {
    case 5: 
      {
        // A closed-surface error is matched to the first session config whose surfaces contain it;
        // it never reaches the state handling below, even when no config or listener is found.
        boolean surfaceClosed = error instanceof androidx.camera.core.impl.h0_2;
        androidx.camera.core.impl.h1_2 sessionConfig = null;
        if (surfaceClosed)
        {
          y_2 camera = (y_2)target;
          androidx.camera.core.impl.i0_2 surface = ((androidx.camera.core.impl.h0_2) error).a;
          for (androidx.camera.core.impl.h1_2 config : (Collection<androidx.camera.core.impl.h1_2>) camera.a.c())
          {
            if (config.b().contains(surface))
            {
              sessionConfig = config;
              break;
            }
          }
          if (sessionConfig != null)
          {
            y_2 owner = (y_2)target;
            e0.d_2 executor = e0.h_2.y();
            List errorListeners = sessionConfig.e;
            if (!errorListeners.isEmpty())
            {
              // Only the first error listener is notified, posted with the config to the executor
              // from e0.h_2.y.
              e1_2 listener = (e1_2) errorListeners.get(0);
              owner.p("Posting surface closed", new Throwable());
              executor.execute(new d0_2(listener, sessionConfig, 7));
              return;
            }
          }
          return;
        }
        if (error instanceof CancellationException)
        {
          ((y_2)target).p("Unable to configure camera cancelled", null);
        }
        else
        {
          u_2 state = ((y_2)target).d;
          u_2 opened = u_2.OPENED;
          // Only a camera still OPENED re-enters that state with an f_2 carrying the error; other
          // failures outside OPENED that are neither access nor timeout errors pass without any
          // log.
          if (state == opened) {
            ((y_2)target).B(opened, new f_2(4, error), true);
          }
          if (error instanceof CameraAccessException)
          {
            ((y_2)target).p("Unable to configure camera due to " + error.getMessage(), null);
          }
          else if (error instanceof TimeoutException)
          {
            z7.b_2.g("Camera2CameraImpl", "Unable to configure camera " + ((y_2)target).Z.a + ", timeout!");
          }
        }
        return;
      }
    // Other kinds treat target as a c2_2 session: o() runs first, then the session goes to the
    // repository's b and is removed from its set e under the lock on b.
    default: 
      {
        ((c2_2)target).o();
        c2_2 session = (c2_2)target;
        v.g1_2 repository = session.b;
        repository.b(session);
        synchronized (repository.b)
        {
          ((Set) repository.e).remove(session);
          return;
        }
      }
    }
  }
  
  public final void checkForeground()
  {
    x7_2 localx7_2 = (x7_2)target;
    localx7_2.t();
    v5_2 service = (v5_2)localx7_2.a;
    j5_2 prefs = service.e;
    v5_2.k(prefs);
    // H decides from the current time whether a new session is due; if so, the i0 flag is set
    // whether or not the process is in the foreground.
    if (prefs.H(System.currentTimeMillis()))
    {
      j5_2 prefs2 = service.e;
      v5_2.k(prefs2);
      prefs2.i0.b(true);
      ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
      ActivityManager.getMyMemoryState(info);
      // Only a foreground process starts the session now; otherwise the flag stays set for
      // onSessionTouch, which starts one when it reads it.
      if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
      {
        y4_2 log = service.f;
        v5_2.m(log);
        log.k0.a("Detected application was in foreground");
        startSession(System.currentTimeMillis());
      }
    }
  }
  
  public final void onSessionTouch(long timeMillis, boolean paramBoolean)
  {
    x7_2 localx7_2 = (x7_2)target;
    localx7_2.t();
    localx7_2.x();
    v5_2 service = (v5_2)localx7_2.a;
    j5_2 prefs = service.e;
    v5_2.k(prefs);
    // The flag can be set here or left set by an earlier call; either way m0 takes timeMillis
    // before the flag is checked and a session started.
    boolean bool = prefs.H(timeMillis);
    j5_2 prefs2 = service.e;
    if (bool)
    {
      v5_2.k(prefs2);
      prefs2.i0.b(true);
      ((v5_2)localx7_2.a).s().z();
    }
    v5_2.k(prefs2);
    prefs2.m0.b(timeMillis);
    if (prefs2.i0.a()) {
      startSession(timeMillis);
    }
  }
  
  public final void startSession(long timeMillis)
  {
    x7_2 localx7_2 = (x7_2)target;
    localx7_2.t();
    // When c() is false nothing is written, so a set i0 flag stays set and a later call can try
    // again.
    if (((v5_2)localx7_2.a).c())
    {
      v5_2 localv5_2 = (v5_2)localx7_2.a;
      j5_2 prefs = localv5_2.e;
      v5_2.k(prefs);
      prefs.m0.b(timeMillis);
      long elapsedRealtime = SystemClock.elapsedRealtime();
      y4_2 log = localv5_2.f;
      v5_2.m(log);
      log.k0.b(Long.valueOf(elapsedRealtime), "Session started, time");
      // The session id is the time in whole seconds, e.g. 5,250 ms gives 5; it is set as _sid,
      // saved in n0 and sent in the _s event.
      long sessionSeconds = timeMillis / 1000L;
      v5_2 service = (v5_2)localx7_2.a;
      Long sessionId = sessionSeconds;
      u6_2 events = service.j0;
      v5_2.l(events);
      events.E(timeMillis, sessionId, "auto", "_sid");
      j5_2 prefs2 = localv5_2.e;
      v5_2.k(prefs2);
      prefs2.n0.b(sessionId);
      // Clearing i0 keeps onSessionTouch from starting another session until H again reports one
      // due.
      prefs2.i0.b(false);
      Bundle localBundle = new Bundle();
      localBundle.putLong("_sid", sessionId);
      u6_2 events2 = service.j0;
      v5_2.l(events2);
      events2.B("auto", "_s", localBundle, timeMillis);
      String str = prefs2.s0.g();
      // The _ssr event carrying _ffr is sent only when s0 holds a non-empty string.
      if (!TextUtils.isEmpty(str))
      {
        Bundle referrerBundle = new Bundle();
        referrerBundle.putString("_ffr", str);
        v5_2.l(events2);
        events2.B("auto", "_ssr", referrerBundle, timeMillis);
      }
    }
  }
  
  @Override
  public final Object n(p0.i_2 completer)
  {
    // The check is given b == null, guarding against a second completer; the returned label embeds
    // target's toString.
    fd.d0_2.i("The result can only set once!", ((f0.e_2)target).b == null);
    ((f0.e_2)target).b = completer;
    return "FutureChain[" + target + "]";
  }
  
  /**
   * Counts the latch down on any completion, successful or not, so a thread waiting on it resumes
   * either way.
   */
  @Override
  public final void onComplete(Task paramTask)
  {
    ((CountDownLatch) target).countDown();
  }
  
  @Override
  public final void onFailure(Exception error)
  {
    // Only s9.k_2 failures reschedule; other exceptions are ignored.
    if ((error instanceof s9.k_2))
    {
      s7.a_2 logger = ba.j_2.e;
      logger.e("Failure to refresh token; scheduling refresh after failure");
      ba.j_2 refresher = ((ba.l_2) target).b;
      int i = (int)refresher.b;
      // Backoff in seconds: 30, 60, 120, 240 and 480 double, 960 stays at 960, and any other
      // value, e.g. 45, resets to 30.
      refresher.b = i != 30 && i != 60 && i != 120 && i != 240 && i != 480 ? i != 960 ? 30L : 960L : 2L * refresher.b;
      long l1 = System.currentTimeMillis();
      // a records the absolute due time in milliseconds, and d is posted to handler c with the
      // same delay.
      refresher.a = refresher.b * 1000L + l1;
      logger.e("Scheduling refresh for " + refresher.a);
      refresher.c.postDelayed(refresher.d, refresher.b * 1000L);
    }
  }
  
  @Override
  public final void onSuccess(Object result)
  {
    switch (kind)
    {
    case 5: 
      refreshState();
      return;
    case 6: 
      refreshState();
      return;
    default: 
      // Other kinds, such as 29, expect a String token and complete the TaskCompletionSource with
      // a j0_2 holding only that token.
      String token = (String)result;
      ((TaskCompletionSource)target).setResult(new j0_2(null, null, token));
      return;
    }
  }
  
  @Override
  public final boolean q(o_2 subMenu)
  {
    m_2 localm = (m_2)target;
    // Returns false for the m_2's own menu c; any other sub-menu goes to callback e, or gets false
    // when there is none.
    if (subMenu == localm.c) {
      return false;
    }
    b0_2 localb0_2 = ((m_2)target).e;
    if (localb0_2 != null) {
      return localb0_2.q(subMenu);
    }
    return false;
  }
  
  @Override
  public final String toString()
  {
    switch (kind)
    {
    case 9: 
      return ((h_2)target).toString();
    default:
      return super.toString();
    }
  }
  
  @Override
  public final Object y(String algorithm)
    throws GeneralSecurityException
  {
    // Providers are tried in this fixed order, skipping any not installed; the first one whose
    // l_2.a call succeeds supplies the result. Example: with only AndroidOpenSSL and Conscrypt
    // present and the former failing, Conscrypt's result is returned.
    String[] arrayOfString = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
    ArrayList<Provider> localArrayList = new ArrayList<>();
    for (int i = 0; i < 3; i++)
    {
      Provider provider = Security.getProvider(arrayOfString[i]);
      if (provider != null) {
        localArrayList.add(provider);
      }
    }
    Exception localException = null;
    for (Provider provider : localArrayList)
    {
      try
      {
        return ((l_2) target).a(algorithm, provider);
      }
      catch (Exception localException1)
      {
        // Only the first failure is kept as the cause; if no provider is installed the cause is
        // null.
        if (localException == null) {
          localException = localException1;
        }
      }
    }
    throw new GeneralSecurityException("No good Provider found.", localException);
  }
  
  @Override
  public final void zza(int paramInt, String paramString, List paramList, boolean paramBoolean1, boolean paramBoolean2)
  {
    // paramInt becomes a zero-based index: 1 selects j0, 2 picks among X, Y and f, 4 selects k0, 5
    // picks among g0, h0 and Z, and 3 or any other value selects i0.
    int levelIndex = paramInt - 1;
    w4_2 localw4_2;
    if (levelIndex != 0) {
      if (levelIndex != 1) {
        if (levelIndex != 3) {
          // In the two three-way levels a true paramBoolean1 wins; otherwise a false paramBoolean2
          // picks the second field and a true one the third.
          if (levelIndex != 4) {
            y4_2 log = ((v5_2) ((p5_2) target).a).f;
            v5_2.m(log);
            localw4_2 = log.i0;
          } else if (paramBoolean1) {
            y4_2 log = ((v5_2) ((p5_2) target).a).f;
            v5_2.m(log);
            localw4_2 = log.g0;
          } else if (!paramBoolean2) {
            y4_2 log = ((v5_2) ((p5_2) target).a).f;
            v5_2.m(log);
            localw4_2 = log.h0;
          } else {
            y4_2 log = ((v5_2) ((p5_2) target).a).f;
            v5_2.m(log);
            localw4_2 = log.Z;
          }
        } else {
          y4_2 log = ((v5_2) ((p5_2) target).a).f;
          v5_2.m(log);
          localw4_2 = log.k0;
        }
      } else if (paramBoolean1) {
        y4_2 log = ((v5_2) ((p5_2) target).a).f;
        v5_2.m(log);
        localw4_2 = log.X;
      } else if (!paramBoolean2) {
        y4_2 log = ((v5_2) ((p5_2) target).a).f;
        v5_2.m(log);
        localw4_2 = log.Y;
      } else {
        y4_2 log = ((v5_2) ((p5_2) target).a).f;
        v5_2.m(log);
        localw4_2 = log.f;
      }
    } else {
      y4_2 log = ((v5_2) ((p5_2) target).a).f;
      v5_2.m(log);
      localw4_2 = log.j0;
    }
    // Arguments are passed by count: one, two or three go to b, c or d, and any other count,
    // including none or four, logs just the message.
    int size = paramList.size();
    if (size != 1) {
      if (size != 2) {
        if (size != 3) {
          localw4_2.a(paramString);
          return;
        }
        localw4_2.d(paramString, paramList.get(0), paramList.get(1), paramList.get(2));
        return;
      }
      localw4_2.c(paramString, paramList.get(0), paramList.get(1));
      return;
    }
    localw4_2.b(paramList.get(0), paramString);
  }
}
