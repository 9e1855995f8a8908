package auth.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.os.*;
import app.AppContextHolder;
import auth.signin.SignInResult;
import authdata.*;
import cache.SiteKeyClientCache;
import clients.RecaptchaClientFactory;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzahk;
import com.google.android.gms.tasks.*;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.internal.*;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthFlowsTest {
  private final Parcel p = Parcel.obtain();

  private int open(int id) { p.writeInt(0xFFFF0000 | id); p.writeInt(0); return p.dataPosition(); }

  private void close(int start) { int e = p.dataPosition(); p.setDataPosition(start - 4); p.writeInt(e - start); p.setDataPosition(e); }

  private void str(int id, String v) { int s = open(id); p.writeString(v); close(s); }

  private Object read(int kind) { p.setDataPosition(0); return new TypedParcelCreator(kind).createFromParcel(p); }

  @Test
  public void everyKindReadsItsTypeSkippingUnknownFields() {
    for (int kind = 0; kind <= 17; kind++) {
      p.setDataSize(0);
      int o = open(0x4F45);
      str(99, "unknown");
      close(o);
      assertEquals(new TypedParcelCreator(kind).newArray(1).getClass().getComponentType(), read(kind).getClass());
      assertEquals(p.dataSize(), p.dataPosition());
    }
  }

  @Test
  public void fieldsLandInTheirSlots() {
    int o = open(0x4F45);
    for (int id = 1; id <= 11; id++) {
      if (id == 5 || id == 7 || id == 9) { p.writeInt(4 << 16 | id); p.writeInt(id); } else str(id, "s" + id);
    }
    close(o);
    ActionSettings a = (ActionSettings) read(12);
    assertEquals(List.of("s1", true, "s8", 9, "s11"), List.of(a.f1, a.f5, a.f8, a.f9, a.f11));
    AccountCredential c = (AccountCredential) read(6);
    assertEquals(List.of("s4", "s6", true), List.of(c.f4, c.f6, c.f5));

    p.setDataSize(0);
    o = open(0x4F45);
    int f1 = open(1);
    p.writeInt(1); p.writeInt(1);
    int e = open(0x4F45); p.writeInt(8 << 16 | 3); p.writeLong(123L); str(4, "+1"); close(e);
    close(f1);
    close(o);
    EnrolledFactorInfo info = ((FactorInfoList) read(0)).f1.get(0);
    assertEquals(123L, info.f3);
    assertEquals("+1", info.f4);
    p.setDataSize(0);
    o = open(0x4F45);
    int b = open(2); Bundle bundle = new Bundle(); bundle.putString("k", "v"); p.writeBundle(bundle); close(b);
    close(o);
    assertEquals("v", ((RemoteMessage) read(17)).bundle.getString("k"));
  }

  @Test
  public void overrunAndBadHeaderFail() {
    int o = open(0x4F45);
    str(1, "abc");
    int e = p.dataPosition(); p.setDataPosition(o - 4); p.writeInt(e - o - 4); p.setDataPosition(e);
    assertThrows(BadParcelableException.class, () -> read(8));
    p.setDataPosition(0); p.writeInt(0xFFFF1234);
    assertThrows(BadParcelableException.class, () -> read(8));
  }

  private SiteKeyClientCache cache = new SiteKeyClientCache(new AppContextHolder(RuntimeEnvironment.getApplication()), new RecaptchaClientFactory());

  private Exception fail(Task<?> t) { return ((Task<?>) new RecaptchaHandler("t1", 0, cache).then(t)).getException(); }

  @Test
  public void siteKeyFetchesAndCachesClient() {
    zzahk cfg = new zzahk("projects/p/keys/KEY");
    Task<?> t = (Task<?>) new RecaptchaHandler("t1", 0, cache).then(Tasks.forResult(cfg));
    assertEquals("KEY", ((RecaptchaTasksClient) t.getResult()).siteKey);
    assertSame(t, cache.clients.get("t1"));
    assertSame(cfg, cache.config);
    assertEquals("No Recaptcha Enterprise siteKey configured for tenant/project t1", fail(Tasks.forResult(new zzahk(""))).getMessage());
    assertEquals("Invalid siteKey format a/b/KEY", fail(Tasks.forResult(new zzahk("a/b/KEY"))).getMessage());
    Exception e = fail(Tasks.forException(new Exception("boom")));
    assertTrue(e instanceof RecaptchaException);
    assertEquals("boom", e.getMessage());
  }

  @Test
  public void signInLinkOpensTabOrBrowserOrReportsFailure() {
    Uri uri = Uri.parse("https://idp.example/auth");
    RecaptchaActivity none = Robolectric.buildActivity(RecaptchaActivity.class).get();
    new RecaptchaHandler("app.id", 0, none).onComplete(Tasks.forResult(uri));
    assertTrue(none.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(none).getResultCode());

    ResolveInfo ri = new ResolveInfo();
    ri.activityInfo = new ActivityInfo();
    ri.activityInfo.packageName = "browser";
    GenericIdpActivity idp = Robolectric.buildActivity(GenericIdpActivity.class).get();
    shadowOf(idp.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW), ri);
    new RecaptchaHandler("app.id", 1, idp).onComplete(Tasks.forResult(uri));
    Intent browser = shadowOf(idp).getNextStartedActivity();
    assertEquals(uri, browser.getData());
    assertEquals("app.id", browser.getStringExtra("com.android.browser.application_id"));
    assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK, browser.getFlags());

    ResolveInfo si = new ResolveInfo();
    si.serviceInfo = new ServiceInfo();
    si.serviceInfo.packageName = "browser";
    shadowOf(idp.getPackageManager()).addResolveInfoForIntent(new Intent("android.support.customtabs.action.CustomTabsService"), si);
    new RecaptchaHandler("app.id", 1, idp).onComplete(Tasks.forResult(uri));
    Intent tab = shadowOf(idp).getNextStartedActivity();
    assertEquals(uri, tab.getData());
    assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
  }

  @Test
  public void signInResultAnswersStatus() {
    assertSame(Status.RESULT_SUCCESS, new SignInResult(null, Status.RESULT_SUCCESS).getStatus());
  }
}
