/*
 * Gathers static helpers that find native libraries inside the installed APK and its split APKs,
 * parse dotted version strings, and set a view's visibility bits through reflection. Instances
 * also fill several provider and callback roles, and the kind field chosen at construction decides
 * what get and selectModule return. Both library lookups get their APK paths from
 * getSourceDirectories, so the base APK is always searched before any split. The ProfileInstaller
 * callbacks here ignore what they receive.
 */
package app.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.profileinstaller.ProfileInstaller;

import com.google.crypto.tink.shaded.protobuf.g0_2;
import com.melnotro.customer.R;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.text.StringsKt;

public class AppUtils
    implements Preference.SummaryProvider<Preference>,
        ProfileInstaller.DiagnosticsCallback,
        sqlite.HelperFactory,
        Function<Object, Object>,
        inject.ValueSource,
        dynamite.VersionSource,
        dynamite.SelectionPolicy,
        g0_2 {

  public static AppUtils instance;
  /**
   * Chooses the branch in get and selectModule; values without their own case take the default
   * branch.
   */
  public final int kind;
  public AppUtils(int kind) { this.kind = kind; }
  /**
   * Ignores its argument and sets kind to 24, which has no case of its own, so get and
   * selectModule take their default branches.
   */
  public AppUtils(Object obj) { this(24); }
  
/**
 * Only IOException is swallowed; a null argument does nothing, and an unchecked exception from
 * close still propagates.
 */
public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Returns the first entry lib/<abi>/<libraryName> it finds, searching APKs in
     * getSourceDirectories order and, within each APK, ABIs in the order given in abis, so callers
     * list preferred ABIs first. The returned pair holds the still-open ZipFile, and the caller
     * must close it. An APK without a match is closed before the next one is opened, and null
     * comes back when no APK holds the library.
     */
    public static archive.EntryPair findLibraryEntry(Context context, String[] abis, String libraryName, nativelib.LibraryLinker linker) {
        String[] apkPaths = getSourceDirectories(context);
        for (String apkPath : apkPaths) {
            int attempt = 0;
            ZipFile zipFile = null;
            // Opening the APK is retried up to five times.
            do {
                int nextAttempt = attempt + 1;
                if (attempt >= 5) {
                    break;
                }
                try {
                    // If all five attempts throw, this APK is skipped.
                    zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                } catch (IOException unused) {
                }
                attempt = nextAttempt;
            } while (zipFile == null);
            if (zipFile != null) {
                for (int pass = 0; pass < 5; pass++) {
                    for (String abi : abis) {
                        // File.separatorChar is '/' on Android, the same separator that ZIP entry
                        // names use.
                        String entryPath = "lib" + File.separatorChar + abi + File.separatorChar + libraryName;
                        nativelib.LibraryLinker.log("Looking for %s in APK %s...", new Object[]{entryPath, apkPath});
                        ZipEntry zipEntry = zipFile.getEntry(entryPath);
                        if (zipEntry != null) {
                            return new archive.EntryPair(zipFile, zipEntry, 24);
                        }
                    }
                }
                try {
                    zipFile.close();
                } catch (IOException unused) {
                }
            }
        }
        return null;
    }

    /**
     * Puts the base APK path first, then any split paths; for example, a base plus two splits
     * gives a three-element array, and no splits gives just sourceDir.
     */
    public static String[] getSourceDirectories(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs == null || splitSourceDirs.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }
        String[] sourceDirs = new String[splitSourceDirs.length + 1];
        sourceDirs[0] = applicationInfo.sourceDir;
        System.arraycopy(splitSourceDirs, 0, sourceDirs, 1, splitSourceDirs.length);
        return sourceDirs;
    }

    /**
     * Collects the distinct ABI directory names under lib/ that contain libraryName in any of the
     * app's APKs. For example, entry lib/arm64-v8a/libfoo.so with libraryName libfoo.so adds
     * arm64-v8a. APKs that fail to open are skipped, and the HashSet drops duplicates across
     * splits, which also leaves the order of the returned array unspecified.
     */
    public static String[] getSupportedAbis(Context context, String libraryName) {
        // The capture group cannot contain the separator, so only entries exactly one directory
        // below lib/ match.
        Pattern pattern = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libraryName);
        HashSet abis = new HashSet();
        for (String apkPath : getSourceDirectories(context)) {
            try (ZipFile zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ)) {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    Matcher matcher = pattern.matcher(entries.nextElement().getName());
                    if (matcher.matches()) {
                        abis.add(matcher.group(1));
                    }
                }
            } catch (IOException unused) {
            }
        }
        return (String[]) abis.toArray(new String[abis.size()]);
    }
  
    /**
     * A null list gives null, and an empty list gives a new empty ArrayList.
     */
    @Override
    public final Object apply(Object obj) {
        List subtitles = (List) obj;
        ArrayList results = null;
        if (subtitles != null) {
            results = new ArrayList(subtitles.size());
            Iterator iterator = subtitles.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                // Non-empty input is not supported and fails with a NullPointerException.
                throw null;
            }
        }
        return results;
    }
  
  
	/**
	 * Builds a new helper on every call from the config's context, name, callback and no-backup
	 * flag.
	 */
	@Override
	public final sqlite.DatabaseHelper create(sqlite.HelperConfig config) {
		return new framework.DatabaseOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory);
	}
	
  
  /**
   * Records each version it queried in the returned choice and sets selection to 1 or -1 depending
   * on which version wins, or 0 when there is nothing to pick.
   */
  @Override
  public final selection.ModuleChoice selectModule(Context context, String moduleId, dynamite.VersionSource versions) {
    switch(kind) {
      // Queries both versions, passing true for remote, and remote wins ties: local 3 with remote
      // 3 gives 1, and local 4 with remote 3 gives -1; both 0 gives 0.
      default: {
        selection.ModuleChoice result = new selection.ModuleChoice(1);
        result.localVersion=versions.getLocalVersion(context, moduleId);
        result.remoteVersion=versions.getRemoteVersion(context, moduleId, true);
        if(result.localVersion == 0 && result.remoteVersion == 0) {
          result.selection=0;
        } else {
          result.selection = (result.remoteVersion >= result.localVersion ? 1 : -1);
        }
        return result;
      }
      // A nonzero local version wins without remote being queried, so remoteVersion keeps its
      // constructed value. Remote is asked only when local is 0, and if both are 0, selection
      // keeps whatever ModuleChoice set.
      case 21: {
        selection.ModuleChoice result = new selection.ModuleChoice(1);
        result.localVersion=versions.getLocalVersion(context, moduleId);
        if(result.localVersion != 0) {
          result.selection=-1;
        } else {
          result.remoteVersion=versions.getRemoteVersion(context, moduleId, true);
          if(result.remoteVersion != 0) {
            result.selection=1;
          }
        }
        return result;
      }
      // Makes the same queries as the default branch, but ties go to local: local 3 with remote 3
      // gives -1.
      case 22: {
        selection.ModuleChoice result = new selection.ModuleChoice(1);
        result.localVersion=versions.getLocalVersion(context, moduleId);
        result.remoteVersion=versions.getRemoteVersion(context, moduleId, true);
        if(result.localVersion == 0 && result.remoteVersion == 0) {
          result.selection=0;
        } else {
          result.selection = (result.localVersion >= result.remoteVersion ? -1 : 1);
        }
        return result;
      }
    }
  }
  
  public static final boolean isMainThread(){
    if (Looper.myLooper() == Looper.getMainLooper()) {
        return true;
    }
    return false;
  }
  
	@Override
	public final CharSequence provideSummary(Preference preference) {
		EditTextPreference editTextPreference = (EditTextPreference) preference;
		return TextUtils.isEmpty(null) ? editTextPreference.getContext().getString(R.string.not_set) : null;
	}
  
  @Override
  public final void onResultReceived(int code, Object data) {}
  
  @Override
  public final void onDiagnosticReceived(int code, Object data) {}

  /**
   * Delegates directly to ModuleVersions, so an instance can be passed as the VersionSource
   * argument of its own selectModule.
   */
  @Override
  public final int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
    return dynamite.ModuleVersions.remoteVersion(context, moduleId, forceStaging);
  }

  @Override
  public final int getLocalVersion(Context context, String moduleId) {
    return dynamite.ModuleVersions.localVersion(context, moduleId);
  }

	/**
	 * Kind 14 builds a new single-thread executor on every call, kind 15 returns the shared schema
	 * version value, and every other kind gets a new ClockSource(1).
	 */
	@Override
	public final Object get() {
		switch (this.kind) {
			case 14:
				return new executor.SafeExecutor(Executors.newSingleThreadExecutor());
			case 15:
				return store.SchemaInfo.VERSION;
			default:
				return new time.ClockSource(1);
		}
	}

  /**
   * Reflective handle to View.mViewFlags, cached across calls; null until the first lookup and
   * after a failed one.
   */
  public static Field viewFlagsField;
  /**
   * Set after the first lookup attempt, whether it succeeded or not, so a failed lookup is never
   * retried and setViewVisibility does nothing from then on.
   */
  public static boolean viewFlagsFieldFetched;

  /**
   * Writes visibility straight into the view's flag field instead of calling setVisibility, so
   * View's own visibility-change handling does not run; note that the visibility argument comes
   * before the view.
   */
  public void setViewVisibility(final int visibility, final View view) {
    if(!viewFlagsFieldFetched) {
      try {
        viewFlagsField=View.class.getDeclaredField("mViewFlags");
        viewFlagsField.setAccessible(true);
      } catch(final NoSuchFieldException e) {
        Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
      }
      viewFlagsFieldFetched=true;
    }
    if(viewFlagsField != null) {
      try {
        // The mask 12 clears both bits used by View.VISIBLE (0), INVISIBLE (4) and GONE (8). For
        // example, visibility = 8 sets GONE whatever the prior visibility was.
        final int flags=viewFlagsField.getInt(view);
        // Replace the visibility bits of the view flags.
        viewFlagsField.setInt(view, visibility | flags & ~12);
      } catch(final IllegalAccessException e) {}
    }
  }
  
	/**
	 * Accepts only whole strings of the form major.minor.patch with an optional -description
	 * suffix; null, blank or non-matching input returns null. For example, 1.2.3-beta gives 1, 2,
	 * 3 and beta, 4.0.1 gives an empty description, and 1.2 returns null. A part too large for an
	 * int makes parseInt throw NumberFormatException.
	 */
	public static windowcore.SemanticVersion parseVersion(String versionString) {
    if (versionString == null || StringsKt.isBlank(versionString)) {
        return null;
    }
    // Regex to parse Major, Minor, Patch, and optional Description
    Pattern pattern = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?");
    Matcher matcher = pattern.matcher(versionString);
    if (!matcher.matches()) {
        return null;
    }

    String majorStr = matcher.group(1);
    if (majorStr == null) return null;
    
    int major = Integer.parseInt(majorStr);
    
    String minorStr = matcher.group(2);
    if (minorStr == null) return null;

    int minor = Integer.parseInt(minorStr);
    
    String patchStr = matcher.group(3);
    if (patchStr == null) return null;

    int patch = Integer.parseInt(patchStr);

    String description = matcher.group(4) != null ? matcher.group(4) : "";

    return new windowcore.SemanticVersion(description, major, minor, patch);
	}  

}
