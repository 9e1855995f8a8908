/*
 * Drives the typed parcel creator, the reCAPTCHA site-key handler and the sign-in link flow under
 * Robolectric. The parcel tests hand-build length-prefixed fields in one shared Parcel. open
 * writes a header and a placeholder length, close back-patches the length, and read rewinds to
 * position zero and decodes with a given kind. The other tests feed completed Tasks into
 * RecaptchaHandler and check the resulting task, the shared client cache or the started intents.
 */
package auth.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.*;
import app.AppContextHolder;
import auth.signin.SignInResult;
import authdata.*;
import cache.SiteKeyClientCache;
import clients.RecaptchaClientFactory;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.*;
import com.google.android.gms.tasks.*;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.internal.*;
import java.util.List;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AuthFlowsTest {
  private final Parcel p = Parcel.obtain();
  /**
   * Writes a header with the id in the low 16 bits and all high 16 bits set, then a zero length
   * placeholder. It returns the position where the field body starts.
   */
  private int open(int id) { p.writeInt(0xFFFF0000 | id); p.writeInt(0); return p.dataPosition(); }
  /**
   * Writes the body length into the placeholder 4 bytes before start, then moves back to the end
   * so writing can continue.
   */
  private void close(int start) { int e = p.dataPosition(); p.setDataPosition(start - 4); p.writeInt(e - start); p.setDataPosition(e); }
  private void str(int id, String v) { int s = open(id); p.writeString(v); close(s); }
  /**
   * Always decodes from offset 0, so each new object must be written after the data size is reset.
   */
  private Object read(int kind) { p.setDataPosition(0); return new TypedParcelCreator(kind).createFromParcel(p); }

  @Test
  public void everyKindSkipsUnknownFields() {
    // For all 18 kinds, an object whose only field has the unknown id 99 still decodes. The result
    // has the same class as that kind's array component type.
    for (int kind = 0; kind <= 17; kind++) {
      p.setDataSize(0);
      int o = open(0x4F45);
      str(99, "x");
      close(o);
      assertEquals(new TypedParcelCreator(kind).newArray(1).getClass().getComponentType(), read(kind).getClass());
    }
  }

  @Test
  public void fieldsLandInTheirSlots() {
    int o = open(0x4F45);
    for (int id = 1; id <= 11; id++) {
      // Ids 5, 7 and 9 are plain ints, with the 4-byte length packed into the high half of the
      // header. Every other id is a length-prefixed string.
      if (id == 5 || id == 7 || id == 9) { p.writeInt(4 << 16 | id); p.writeInt(id); } else str(id, "s" + id);
    }
    close(o);
    var a = (ActionSettings) read(12);
    // Kind 12 takes ids 1, 5, 8, 9 and 11 into these fields and reads the int at id 5 as a
    // boolean.
    assertEquals(List.of("s1", true, "s8", 9, "s11"), List.of(a.f1, a.f5, a.f8, a.f9, a.f11));
    // The same bytes read as kind 6 pick out only id 6.
    assertEquals("s6", ((AccountCredential) read(6)).f6);
    p.setDataSize(0);
    o = open(0x4F45);
    int f1 = open(1);
    // Field 1 is a typed list with count 1, followed by a nonzero marker before the single
    // element.
    p.writeInt(1); p.writeInt(1);
    // The nested element holds a long at id 3, with length 8 in its header, and a string at id 4.
    int e = open(0x4F45); p.writeInt(8 << 16 | 3); p.writeLong(123L); str(4, "+1"); close(e);
    close(f1);
    close(o);
    var info = ((FactorInfoList) read(0)).f1.get(0);
    assertEquals(List.of(123L, "+1"), List.of(info.f3, info.f4));
  }

  @Test
  public void overrunAndBadHeaderFail() {
    int o = open(0x4F45);
    str(1, "abc");
    // Declares a body 4 bytes shorter than what was written, so the string field ends past the
    // object's declared end and decoding throws.
    int e = p.dataPosition(); p.setDataPosition(o - 4); p.writeInt(e - o - 4); p.setDataPosition(e);
    assertThrows(BadParcelableException.class, () -> read(8));
    // Replacing the header with a different id also throws.
    p.setDataPosition(0); p.writeInt(0xFFFF1234);
    assertThrows(BadParcelableException.class, () -> read(8));
  }
  private SiteKeyClientCache cache = new SiteKeyClientCache(new AppContextHolder(RuntimeEnvironment.getApplication()), new RecaptchaClientFactory());
  /**
   * Runs a task through a handler bound to the shared cache and returns the exception of the task
   * that comes back.
   */
  private Exception fail(Task<?> t) { return ((Task<?>) new RecaptchaHandler("t1", 0, cache).then(t)).getException(); }

  @Test
  public void siteKeyAndSignInResult() {
    var cfg = new zzahk("projects/p/keys/KEY");
    // From the key path projects/p/keys/KEY, the client gets site key KEY. The task is cached
    // under tenant id t1, and the config is kept.
    var t = (Task<?>) new RecaptchaHandler("t1", 0, cache).then(Tasks.forResult(cfg));
    assertEquals("KEY", ((RecaptchaTasksClient) t.getResult()).siteKey);
    assertSame(t, cache.clients.get("t1"));
    assertSame(cfg, cache.config);
    // An empty key and the path a/b/KEY each fail with a message naming the tenant or the bad key.
    assertEquals("No Recaptcha Enterprise siteKey configured for tenant/project t1", fail(Tasks.forResult(new zzahk(""))).getMessage());
    assertEquals("Invalid siteKey format a/b/KEY", fail(Tasks.forResult(new zzahk("a/b/KEY"))).getMessage());
    // A failed input task comes out as a RecaptchaException that carries the original message.
    assertEquals("boom", ((RecaptchaException) fail(Tasks.forException(new Exception("boom")))).getMessage());
    assertSame(Status.RESULT_SUCCESS, new SignInResult(null, Status.RESULT_SUCCESS).getStatus());
  }

  @Test
  public void signInLink() {
    var uri = Uri.parse("https://i/a");
    var none = Robolectric.buildActivity(RecaptchaActivity.class).get();
    // With kind 0 and a plain activity, completion just finishes the activity.
    new RecaptchaHandler("id", 0, none).onComplete(Tasks.forResult(uri));
    assertTrue(none.isFinishing());
    var idp = Robolectric.buildActivity(GenericIdpActivity.class).get();
    var pm = shadowOf(idp.getPackageManager());
    // With only a VIEW handler resolvable, kind 1 opens the link in a browser intent that carries
    // the id and the no-history and new-task flags.
    pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW), new ResolveInfo());
    var h = new RecaptchaHandler("id", 1, idp);
    h.onComplete(Tasks.forResult(uri));
    var browser = shadowOf(idp).getNextStartedActivity();
    assertEquals(uri, browser.getData());
    assertEquals("id", browser.getStringExtra("com.android.browser.application_id"));
    assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK, browser.getFlags());
    // Once a custom tabs service resolves, the same handler starts an intent with a custom tabs
    // session extra instead.
    pm.addResolveInfoForIntent(new Intent("android.support.customtabs.action.CustomTabsService"), new ResolveInfo());
    h.onComplete(Tasks.forResult(uri));
    var tab = shadowOf(idp).getNextStartedActivity();
    assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
  }
}
