/*
 * Exercises a set of support classes under Robolectric. It checks notification setup gated by the
 * caller's uid, display-size resolution with its caching and per-model overrides, dynamic range
 * conversion, binder-backed flags, a forwarding analytics delegate and scheduler switch tables.
 * Each test builds its objects directly and observes results through Robolectric shadows. Some
 * tests depend on static state: DisplayResolver.instance, the SIZES_BY_MODEL maps and
 * SentryNdk.started. They set or clear that state themselves.
 */
package app.support;

import static android.hardware.camera2.params.DynamicRangeProfiles.*;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowDisplayManager.*;

import android.app.*;
import android.hardware.camera2.CameraCharacteristics;
import android.os.*;
import android.util.Size;
import android.view.Display;
import analytics.AnalyticsApi;
import androidx.camera.core.impl.s1_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import flags.*;
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.sentry.android.ndk.SentryNdk;
import java.lang.reflect.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import quirks.*;

@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {
  final Application app = RuntimeEnvironment.getApplication();

  /**
   * Builds a new resolver on every call, so the result reflects the current displays and override
   * maps instead of a size an earlier instance already cached.
   */
  Size res() {
    return new DisplayResolver(app).getResolution();
  }

  /**
   * Runs the setup task as if it were called from the given uid. The task's completion source must
   * be complete afterwards whatever the outcome. The method returns the
   * proxy_notification_initialized flag read back after the run.
   */
  boolean setUp(int uid, boolean flag) {
    ShadowBinder.setCallingUid(uid);
    TaskCompletionSource task = new TaskCompletionSource();
    new NotificationSetupTask(app, flag, task, 1).run();
    assertTrue(task.getTask().isComplete());
    return io.sentry.j2_2.l0(app).getBoolean("proxy_notification_initialized", false);
  }

  @Test
  public void notificationDelegateOnlyForOwnUid() throws Exception {
    NotificationManager nm = app.getSystemService(NotificationManager.class);
    int own = app.getApplicationInfo().uid;
    // A uid other than the app's own leaves the flag false. The app's own uid sets it and installs
    // the Play services package as notification delegate.
    assertFalse(setUp(own + 1, true));
    assertTrue(setUp(own, true));
    assertEquals("com.google.android.gms", nm.getNotificationDelegate());
    // Running again with the flag false removes the delegate.
    setUp(own, false);
    assertNull(nm.getNotificationDelegate());
    futures.FutureResolver resolver = new futures.FutureResolver();
    // This constructor reports through the CompletionNotifier and the resolver's future rather
    // than a TaskCompletionSource, and the future yields true.
    new NotificationSetupTask(new CompletionNotifier(), resolver, true).run();
    assertEquals(true, resolver.future.get());
    FlutterFirebaseAnalyticsPlugin plugin = new FlutterFirebaseAnalyticsPlugin();
    // With a plugin and kind 2, a false flag leaves the plugin's collectionEnabled false.
    new NotificationSetupTask(plugin, false, new TaskCompletionSource(), 2).run();
    assertFalse(plugin.collectionEnabled);
  }

  @Test
  public void displaySizeIsLandscapeClampedAndCached() {
    // Clears the singleton so getInstance builds a fresh one here; the next assert shows that
    // later calls return that same object.
    DisplayResolver.instance = null;
    DisplayResolver resolver = DisplayResolver.getInstance(app);
    assertSame(resolver, DisplayResolver.getInstance(app));
    // A 300 by 500 dp portrait display at mdpi comes back as 500 by 300, so the longer side is
    // reported as width.
    changeDisplay(0, "w300dp-h500dp-mdpi");
    Size size = resolver.getResolution();
    assertEquals(new Size(500, 300), size);
    addDisplay("w1080dp-h2400dp-mdpi");
    // A bigger display added later doesn't change the size this instance already computed, because
    // the instance caches it.
    assertSame(size, resolver.getResolution());
    // A new resolver sees the 1080 by 2400 display, yet it yields 1920 by 1080, so larger sizes
    // are capped there.
    assertEquals(new Size(1920, 1080), res());
  }

  @Test
  public void smallDisplaysOverridesAndOffDisplays() {
    changeDisplay(0, "w200dp-h100dp-mdpi");
    // A display smaller than 640 by 480, here 200 by 100, is raised to 640 by 480.
    assertEquals(new Size(640, 480), res());
    String model = Build.MODEL.toUpperCase(Locale.US);
    // A display override keyed by the upper-cased Build.MODEL replaces the measured size, and the
    // result is still returned landscape, 720 by 1280 becoming 1280 by 720.
    DisplaySizeOverrides.SIZES_BY_MODEL.put(model, new Size(720, 1280));
    assertEquals(new Size(1280, 720), res());
    // An output override for the same model takes precedence over the display override.
    OutputSizeOverrides.SIZES_BY_MODEL.put(model, new Size(4000, 3000));
    assertEquals(4000, res().getWidth());
    // Both override maps are static, so they are emptied before the display checks.
    DisplaySizeOverrides.SIZES_BY_MODEL.clear();
    OutputSizeOverrides.SIZES_BY_MODEL.clear();
    addDisplay("w400dp-h400dp-mdpi");
    DisplayResolver resolver = new DisplayResolver(app);
    Display[] d = resolver.displayManager.getDisplays();
    ((ShadowDisplay) Shadow.extract(d[1])).setState(Display.STATE_OFF);
    // getDisplay(true) passes over displays whose state is off. With the second display off it
    // returns the first, and with the first off it returns the second.
    assertSame(d[0], resolver.getDisplay(true));
    ((ShadowDisplay) Shadow.extract(d[0])).setState(Display.STATE_OFF);
    assertSame(d[1], resolver.getDisplay(true));
  }

  @Test
  public void tenBitProfileIsConverted() {
    CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
    cameraimpl.CharacteristicsCompat camera = new cameraimpl.CharacteristicsCompat(cc);
    // Characteristics without a recommended ten-bit profile give null.
    assertNull(DynamicRangeProfiles.getRecommendedTenBitProfile(camera));
    ((ShadowCameraCharacteristics) Shadow.extract(cc)).set(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE, HLG10);
    // Once HLG10 is set as the recommended profile, the converted spec reports HLG encoding.
    assertEquals(dynamicrange.RangeSpec.HLG, DynamicRangeProfiles.getRecommendedTenBitProfile(camera).encoding);
    // The 8-bit Dolby Vision OEM profile converts to a spec with bit depth 8.
    assertEquals(8, rangeprofiles.ProfileConverter.toRangeSpec(DOLBY_VISION_8B_HDR_OEM).bitDepth);
  }

  @Test
  public void flagsRegisterAndProviderTransacts() {
    // The registry's store holds a flag equal to new BooleanFlag(true) once FlagRegistry is
    // loaded.
    assertTrue(((Collection) FlagRegistry.instance.flagStore.values).contains(new BooleanFlag(true)));
    // This fake remote checks the interface token and skips the flag name. It then replies with
    // the negation of the default it was sent, so a reply that differs from the default proves the
    // value came through the binder.
    Binder remote = new Binder() {
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface("com.google.android.gms.flags.IFlagProvider");
        data.readString();
        reply.writeNoException();
        reply.writeValue(!(Boolean) data.readValue(null));
        return true;
      }
    };
    // A default of false comes back true, which shows the stub parcels the call and reads the
    // reply value.
    assertTrue(new FlagProviderStub(remote).getBooleanFlagValue("on", false, 0));
  }

  @Test
  public void measurementDelegateForwardsEveryCall() throws Exception {
    List<String> calls = new ArrayList<>();
    Map<Class, Object> answers = Map.of(int.class, 3, long.class, 9L, String.class, "r");
    // The proxy records each call as its name plus argument list. It returns the canned answer for
    // the method's return type, and null for any other type, including void.
    AnalyticsApi api = (AnalyticsApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {AnalyticsApi.class},
        (p, m, args) -> { calls.add(m.getName() + Arrays.toString(args)); return answers.get(m.getReturnType()); });
    AnalyticsApi delegate = new measurement.bridge.MeasurementDelegate(api);
    for (Method m : AnalyticsApi.class.getMethods()) {
      // Arguments are true for booleans, "s" for strings and null otherwise, enough to call every
      // interface method.
      Object[] args = Arrays.stream(m.getParameterTypes()).map(t -> t == boolean.class ? true : t == String.class ? "s" : null).toArray();
      assertEquals(answers.get(m.getReturnType()), m.invoke(delegate, args));
      // The delegate must forward exactly these arguments as the latest recorded call. A
      // zero-argument call reaches a proxy handler with a null args array, which Arrays.toString
      // prints as null.
      assertEquals(m.getName() + Arrays.toString(args.length == 0 ? null : args), calls.get(calls.size() - 1));
    }
  }

  @Test
  public void schedulerKindsAndCaptureTypes() {
    // The flag is static, so it is reset first. Kinds 0 to 3 then leave it false, and only kind 4
    // starts the NDK.
    SentryNdk.started = false;
    for (int kind = 0; kind < 4; kind++) new SchedulerTask(kind).run();
    assertFalse(SentryNdk.started);
    new SchedulerTask(4).run();
    assertTrue(SentryNdk.started);
    s1_2[] order = {s1_2.IMAGE_CAPTURE, s1_2.VIDEO_CAPTURE, s1_2.STREAM_SHARING, s1_2.PREVIEW, s1_2.IMAGE_ANALYSIS};
    // The switch map, indexed by each constant's ordinal, gives cases 1 to 5 in the order listed.
    for (int i = 0; i < 5; i++) assertEquals(i + 1, CaptureUseCaseMap.$SwitchMap$androidx$camera$core$impl$s1_2[order[i].ordinal()]);
  }
}
