/*
 * Exercises two multi-role helpers, AppUtils and ProfileInstallerUtils, whose int constructor
 * argument picks what the instance does: which module it selects, what get() returns, how it
 * summarises a preference. Fake APKs are written as zip files into a temporary folder, and the
 * shared application context's ApplicationInfo is pointed at them to drive native-library lookup.
 * Manifest meta-data set through the package-manager shadow drives module selection. Log output is
 * read back through ShadowLog. The remaining tests call static helpers directly and check their
 * results.
 */
package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import collect.FixedList;
import dynamite.SelectionPolicy;
import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import selection.ModuleChoice;
import sqlite.HelperConfig;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
  /**
   * Gives each test a fresh directory that is deleted afterwards, so the fake APK files never
   * outlive the test that wrote them.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  /**
   * The APK test changes the object returned by getApplicationInfo and expects AppUtils to see the
   * change, so it relies on the context handing back the same instance on every call.
   */
  final Context ctx = RuntimeEnvironment.getApplication();

  /**
   * Writes a zip whose entry names are the given paths and returns its path; only the names matter
   * to the lookups under test. Closing the stream in try-with-resources writes the central
   * directory, which ZipFile needs to open the file later.
   */
  String apk(String name, String... entries) throws IOException {
    File f = tmp.newFile(name);
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
      for (String e : entries) {
        out.putNextEntry(new ZipEntry(e));
        // One byte per entry keeps every entry non-empty.
        out.write(1);
      }
    }
    return f.getPath();
  }

  @Test
  public void findsNativeLibrariesInApks() throws IOException {
    ApplicationInfo info = ctx.getApplicationInfo();
    // The base APK holds libfoo for two ABIs and the split holds libbar for armeabi only, so some
    // lookups must reach past the base APK.
    info.sourceDir = apk("base.apk", "lib/x86/libfoo.so", "lib/arm64-v8a/libfoo.so");
    info.splitSourceDirs = new String[] {apk("split.apk", "lib/armeabi/libbar.so")};
    // The base APK comes first, followed by the splits in their declared order.
    assertArrayEquals(new String[] {info.sourceDir, info.splitSourceDirs[0]}, AppUtils.getSourceDirectories(ctx));
    // The ABI array is in preference order: arm64-v8a is listed first and its entry wins, even
    // though the x86 entry comes first inside the zip.
    archive.EntryPair pair = AppUtils.findLibraryEntry(ctx, new String[] {"arm64-v8a", "x86"}, "libfoo.so", null);
    assertEquals("lib/arm64-v8a/libfoo.so", pair.entry.getName());
    assertEquals(info.sourceDir, pair.zipFile.getName());
    // The caller owns the ZipFile inside the returned pair and has to close it.
    AppUtils.closeQuietly(pair.zipFile);
    // libbar exists only in the split and only under armeabi, so x86 misses and the second ABI
    // finds it.
    assertEquals("lib/armeabi/libbar.so", AppUtils.findLibraryEntry(ctx, new String[] {"x86", "armeabi"}, "libbar.so", null).entry.getName());
    // When no listed ABI has the library in any APK, the result is null rather than an exception.
    assertNull(AppUtils.findLibraryEntry(ctx, new String[] {"x86"}, "libbar.so", null));
    // Every ABI directory that holds libfoo.so is reported. The check compares sets, so the order
    // is not tested.
    assertEquals(Set.of("x86", "arm64-v8a"), Set.of(AppUtils.getSupportedAbis(ctx, "libfoo.so")));
    // The "lib" prefix and ".so" suffix are added only when missing, so both forms give
    // "libfoo.so".
    assertEquals("libfoo.so", ProfileInstallerUtils.toNativeLibraryName("foo"));
    assertEquals("libfoo.so", ProfileInstallerUtils.toNativeLibraryName("libfoo.so"));
    // An IOException from close is swallowed, while a runtime exception still propagates, as the
    // next assertion shows.
    AppUtils.closeQuietly(() -> { throw new IOException(); });
    assertThrows(IllegalStateException.class, () -> AppUtils.closeQuietly(() -> { throw new IllegalStateException(); }));
  }

  /** Declares the versions as manifest meta-data (0 = none), then selects. */
  ModuleChoice select(SelectionPolicy policy, int local, int remote, int staging) {
    // A zero leaves the key out, so "no version" differs from declaring version 0. Keys are
    // dynamite.<kind>.<module name>.
    Bundle meta = new Bundle();
    if (local != 0) meta.putInt("dynamite.local.m", local);
    if (remote != 0) meta.putInt("dynamite.remote.m", remote);
    if (staging != 0) meta.putInt("dynamite.staging.m", staging);
    // A new Bundle replaces the package meta-data on every call, so no key from an earlier table
    // row survives into the next one.
    shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).applicationInfo.metaData = meta;
    // The module name "m" must match the suffix of the keys written above.
    return policy.selectModule(ctx, "m", new AppUtils(0));
  }

  @Test
  public void selectsModulesByKindFromDeclaredVersions() {
    // With AppUtils(0), local 2 and remote 3 come back unchanged in the choice, and the selection
    // is 1.
    ModuleChoice c = select(new AppUtils(0), 2, 3, 0);
    assertArrayEquals(new int[] {2, 3, 1}, new int[] {c.localVersion, c.remoteVersion, c.selection});
    // The same classes built with other kinds act as separate policies. For example, on a tie of 3
    // and 3, a0 gives 1 but a22 gives -1.
    AppUtils a0 = new AppUtils(0), a21 = new AppUtils(21), a22 = new AppUtils(22);
    ProfileInstallerUtils p2 = new ProfileInstallerUtils(2), p20 = new ProfileInstallerUtils(20),
        p21 = new ProfileInstallerUtils(21), p22 = new ProfileInstallerUtils(22);
    // {local, remote, staging, expected selection}
    Object[][] cases = {
      {a0, 3, 3, 0, 1}, {a0, 4, 3, 0, -1}, {a0, 0, 0, 0, 0}, {a0, 0, 0, 5, 1},
      {a22, 3, 3, 0, -1}, {a22, 2, 3, 0, 1}, {a22, 0, 0, 0, 0},
      {a21, 1, 9, 0, -1}, {a21, 0, 9, 0, 1}, {a21, 0, 0, 0, 0},
      {p2, 3, 3, 0, 1}, {p2, 4, 3, 9, -1}, {p2, 0, 0, 5, 1}, {p2, 0, 0, 0, 0},
      {p20, 9, 1, 0, 1}, {p20, 9, 0, 0, -1}, {p20, 0, 0, 0, 0},
      {p21, 9, 0, 5, 0}, {p21, 0, 2, 0, 1},
      {p22, 3, 3, 0, -1}, {p22, 3, 4, 0, 1}, {p22, 3, 2, 9, -1}, {p22, 0, 0, 0, 0},
    };
    // Each row holds the policy, local, remote and staging versions, then the expected selection.
    // Arrays.toString(k) labels a failing row, and the casts unbox the Integer cells.
    for (Object[] k : cases) {
      assertEquals(Arrays.toString(k), k[4],
          select((SelectionPolicy) k[0], (int) k[1], (int) k[2], (int) k[3]).selection);
    }
    // With a local version present, a21 reports remoteVersion 0 although 9 is declared. With a
    // remote version present, p21 likewise reports localVersion 0.
    assertEquals(0, select(a21, 1, 9, 0).remoteVersion);
    assertEquals(0, select(p21, 9, 2, 0).localVersion);
  }

  @Test
  public void summariesSayNotSet() {
    // The expected text comes from the app's own string resource, so the test follows whatever
    // that resource says.
    String notSet = ctx.getString(com.melnotro.customer.R.string.not_set);
    // A preference with no value summarises as the not-set string for both kinds.
    assertEquals(notSet, new AppUtils(0).provideSummary(new EditTextPreference(ctx)));
    assertEquals(notSet, new ProfileInstallerUtils(0).provideSummary(new ListPreference(ctx)));
    ListPreference chosen = new ListPreference(ctx);
    chosen.setEntries(new CharSequence[] {"Fast", "Slow"});
    chosen.setEntryValues(new CharSequence[] {"f", "s"});
    // The summary is the entry at the same index as the value: "s" is at index 1, giving "Slow".
    chosen.setValue("s");
    assertEquals("Slow", new ProfileInstallerUtils(0).provideSummary(chosen));
  }

  @Test
  public void logsInstallerResults() {
    ProfileInstallerUtils p = new ProfileInstallerUtils(0);
    IOException io = new IOException();
    // Every call logs under the "ProfileInstaller" tag, and the assertions read the entries in
    // call order.
    p.onResultReceived(1, null);
    // A code that comes with an exception is logged at ERROR level and carries that exception as
    // its throwable.
    p.onResultReceived(7, io);
    p.onResultReceived(99, null);
    p.onDiagnosticReceived(5, null);
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
    assertEquals("RESULT_INSTALL_SUCCESS", logs.get(0).msg);
    assertEquals(Log.ERROR, logs.get(1).type);
    assertEquals("RESULT_IO_EXCEPTION", logs.get(1).msg);
    assertSame(io, logs.get(1).throwable);
    // An unknown result code (99) still adds an entry, with an empty message, so the diagnostic
    // entry after it stays at index 3.
    assertEquals("", logs.get(2).msg);
    assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(3).msg);
  }

  @Test
  public void parsesVersions() {
    // The expected format is major.minor.patch with an optional "-description" suffix.
    windowcore.SemanticVersion v = AppUtils.parseVersion("1.2.3-beta");
    assertArrayEquals(new Object[] {1, 2, 3, "beta"}, new Object[] {v.major, v.minor, v.patch, v.description});
    // Without a suffix the description is an empty string, not null.
    assertEquals("", AppUtils.parseVersion("1.2.3").description);
    // Two components, a blank string and null all give null rather than throwing.
    assertNull(AppUtils.parseVersion("1.2"));
    assertNull(AppUtils.parseVersion(" "));
    assertNull(AppUtils.parseVersion(null));
  }

  @Test
  public void givesValuesByKindAndOpensDatabases() {
    // get() depends on the kind: 14 gives an executor, 15 gives the schema version and 0 gives a
    // clock. ProfileInstallerUtils maps 14 and 15 to other values.
    assertTrue(new AppUtils(14).get() instanceof executor.SafeExecutor);
    assertEquals(store.SchemaInfo.VERSION, new AppUtils(15).get());
    assertTrue(new AppUtils(0).get() instanceof time.ClockSource);
    assertSame(store.StoreConfig.DEFAULT, new ProfileInstallerUtils(15).get());
    assertEquals("com.google.android.datatransport.events", new ProfileInstallerUtils(14).get());
    assertTrue(new ProfileInstallerUtils(0).get() instanceof time.ClockSource);
    // The schema is at version 1 and onCreate makes table t. onUpgrade does nothing because only
    // version 1 is ever opened.
    HelperConfig.Callback schema = new HelperConfig.Callback(1) {
      @Override public void onCreate(SQLiteDatabase db) { db.execSQL("CREATE TABLE t (v TEXT)"); }
      @Override public void onUpgrade(SQLiteDatabase db, int o, int n) {}
    };
    sqlite.DatabaseHelper helper = new AppUtils(0).create(new HelperConfig(ctx, "e.db", schema, true));
    // Opening the writable database runs onCreate, so the insert into t succeeds and the file is
    // written to disk.
    helper.getWritableDatabase().execSQL("INSERT INTO t VALUES (?)", new Object[] {"x"});
    helper.close();
    // The database file is expected in the no-backup files directory rather than in the default
    // database directory.
    assertTrue(new File(ctx.getNoBackupFilesDir(), "e.db").exists());
  }

  @Test
  public void serializesEventsToParcelBytes() {
    // The bytes come back through a Parcel into a Bundle, which is how the test checks the
    // serialized layout.
    byte[] bytes = ProfileInstallerUtils.serializeEvents(42L, FixedList.of("hi", "there"));
    Parcel p = Parcel.obtain();
    p.unmarshall(bytes, 0, bytes.length);
    // unmarshall leaves the read position at the end of the data, so it has to be rewound before
    // readBundle.
    p.setDataPosition(0);
    Bundle b = p.readBundle(getClass().getClassLoader());
    p.recycle();
    // Key "d" holds the time and "c" holds one Bundle per cue. Index 1 being "there" shows that
    // list order is kept.
    assertEquals(42L, b.getLong("d"));
    ArrayList<Bundle> cues = b.getParcelableArrayList("c");
    assertEquals("there", cues.get(1).getCharSequence("text").toString());
  }

  @Test
  public void buildsViewsPathsAndChecks() {
    View view = new View(ctx);
    // The visibility comes first and the view second.
    new AppUtils(0).setViewVisibility(View.GONE, view);
    assertEquals(View.GONE, view.getVisibility());
    RectF bounds = new RectF();
    // The path is a single line from (1,2) to (5,8), so its exact bounds are the rectangle with
    // those corners.
    ProfileInstallerUtils.createLinePath(1, 2, 5, 8).computeBounds(bounds, true);
    assertEquals(new RectF(1, 2, 5, 8), bounds);
    windowcore.SpecCheck check = ProfileInstallerUtils.startSpecification("v", windowcore.CheckMode.LOG);
    // When only a value and a mode are given, the check gets SystemLogger.INSTANCE as its logger.
    assertArrayEquals(new Object[] {"v", windowcore.CheckMode.LOG, logging.SystemLogger.INSTANCE},
        new Object[] {check.value, check.mode, check.logger});
    assertNotNull(ProfileInstallerUtils.create(new androidx.activity.ComponentActivity()).getSavedStateRegistry());
  }
}
