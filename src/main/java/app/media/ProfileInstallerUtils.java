/*
 * Combines static helpers for saved-state controllers, marshalling a list of events into Parcel
 * bytes, building straight-line paths, naming native libraries and starting spec checks with a
 * fixed logger. Instances act as a value provider, a module selection policy, a list-preference
 * summary provider and a ProfileInstaller callback, with kind choosing the branch in get and
 * selectModule. The constructors differ in which kinds they keep, so the same number can lead to
 * different behaviour depending on the constructor used.
 */
package app.media;

import android.content.Context;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.profileinstaller.ProfileInstaller;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import com.google.android.gms.common.api.internal.v_2;
import com.google.android.gms.common.internal.u_2;
import com.google.crypto.tink.shaded.protobuf.g0_2;
import com.melnotro.customer.R;

import java.util.ArrayList;
import java.util.Iterator;

import collect.FixedList;

public final class ProfileInstallerUtils
    implements Preference.SummaryProvider<Preference>, ProfileInstaller.DiagnosticsCallback, inject.ValueSource, u_2, v_2, dynamite.SelectionPolicy, g0_2 {

  public static ProfileInstallerUtils instance;
  public int kind;
  
  /**
   * Keeps kind only for 4, 5, 7, 8, 9, 10 or 12, maps every other value to 2, and ignores variant.
   * For example, (15, 0) gives kind 2, so get returns ClockSource(0) rather than the store config,
   * and selectModule cases 20 to 22 are unreachable through this constructor.
   */
  public ProfileInstallerUtils(int kind, int variant) {
    if (kind == 4 || kind == 5
        || kind == 7
        || kind == 8
        || kind == 9
        || kind == 10
        || kind == 12) {
      this.kind = kind;
    } else {
      this.kind = 2;
    }
  }

  /**
   * Ignores its argument and delegates to the single-int constructor, giving kind 17.
   */
  public ProfileInstallerUtils(Object obj) {
    this(17);
  }

  public ProfileInstallerUtils(int kind, Object ignored) {
    this.kind = kind;
  }
  
  /**
   * Ends with kind 27, which has no case in get or selectModule.
   */
  public ProfileInstallerUtils() {
    this(27, (Object) null);
  }

  public ProfileInstallerUtils(int kind) {
    this.kind = kind;
  }

  public static SavedStateRegistryController create(SavedStateRegistryOwner owner) {
    return SavedStateRegistryController.create(owner);
  }

	/**
	 * Turns each event into a Bundle, stores the list under c and millis under d, then writes the
	 * bundle into a pooled Parcel and returns its marshalled bytes. The parcel is recycled only
	 * after marshall has produced the array, and an empty events list still gives a bundle holding
	 * an empty list.
	 */
	public static byte[] serializeEvents(long millis, FixedList events) {
        cue.CueFunction toBundle = new cue.CueFunction(11);
        ArrayList bundles = new ArrayList(events.size());
        Iterator it = events.iterator();
        while (it.hasNext()) {
            bundles.add((Bundle) toBundle.apply(it.next()));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", bundles);
        bundle.putLong("d", millis);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
  
  public static Path createLinePath(float x1, float y1, float x2, float y2) {
    Path path = new Path();
    path.moveTo(x1, y1);
    path.lineTo(x2, y2);
    return path;
  }
  
  /**
   * Returns names already shaped lib*.so unchanged; otherwise System.mapLibraryName adds the
   * platform prefix and suffix, so foo becomes libfoo.so on Android.
   */
  public static String toNativeLibraryName(String libraryName) {
    if(libraryName.startsWith("lib") && libraryName.endsWith(".so")) {
      return libraryName;
    }
    return System.mapLibraryName(libraryName);
  }
  
  /**
   * Kind 15 returns the shared default store config and throws if it is null, kind 14 returns a
   * fixed string, and every other kind gets a new ClockSource(0).
   */
  @Override
  public final Object get() {
    switch(kind) {
      default:
        return new time.ClockSource(0);
      case 15: {
        store.StoreConfig config = store.StoreConfig.DEFAULT;
        if (config == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return config;
      }
      case 14:
        return "com.google.android.datatransport.events";
    }
  }
  
	public static windowcore.SpecCheck startSpecification(Object value, windowcore.CheckMode verificationMode) {
		return new windowcore.SpecCheck(value, verificationMode, logging.SystemLogger.INSTANCE);
	}
  
  @Override
  public final selection.ModuleChoice selectModule(Context context, String moduleId, dynamite.VersionSource versions) {
		switch (this.kind) {
 		  // Queries local first, then remote with false as the last argument when local is nonzero
 		  // and true when it is 0; remote wins ties, so local 2 with remote 2 gives 1.
 		  default: {
			selection.ModuleChoice result = new selection.ModuleChoice(1);
      result.localVersion = versions.getLocalVersion(context, moduleId);
      int local = result.localVersion;
      if (local != 0) {
        result.remoteVersion = versions.getRemoteVersion(context, moduleId, false);
      } else {
        result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
      }
      if (local == 0 && result.remoteVersion == 0) {
        result.selection = 0;
      } else {
        result.selection = result.remoteVersion >= local ? 1 : -1;
      }
      return result;
      }
      // Tries remote first and falls back to local only when remote is 0; if both are 0, selection
      // keeps its constructed value.
      case 20: {
			selection.ModuleChoice result = new selection.ModuleChoice(1);
      result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
			if (result.remoteVersion != 0) {
        result.selection = 1;
      } else {
        result.localVersion = versions.getLocalVersion(context, moduleId);
				if (result.localVersion != 0) {
          result.selection = -1;
        }
      }
      return result;
      }
      // Looks only at remote and never queries local, so localVersion keeps its constructed value.
      case 21: {
	  selection.ModuleChoice result = new selection.ModuleChoice(1);
            result.remoteVersion = versions.getRemoteVersion(context, moduleId, false);
			result.selection = result.remoteVersion != 0 ? 1 : 0;
        return result;
      }
      // Makes the same queries as the default branch, but ties go to local: local 2 with remote 2
      // gives -1.
      case 22: {
	  selection.ModuleChoice result = new selection.ModuleChoice(1);
		result.localVersion = versions.getLocalVersion(context, moduleId);
		int local = result.localVersion;
		if (local != 0) {
            result.remoteVersion = versions.getRemoteVersion(context, moduleId, false);
        } else {
            result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
        }
		if (local == 0 && result.remoteVersion == 0) {
            result.selection = 0;
        } else {
            result.selection = local >= result.remoteVersion ? -1 : 1;
        }
        return result;
      }
		}
	  
    }

	/**
	 * Shows the selected entry, or the not_set string when the entry is null or empty.
	 */
	@Override
	public final CharSequence provideSummary(Preference preference) {
		ListPreference listPreference = (ListPreference) preference;
		CharSequence entry = listPreference.getEntry();
		return TextUtils.isEmpty(entry) ? listPreference.getContext().getString(R.string.not_set) : entry;
	}

  @Override
  public final void onDiagnosticReceived(int code, Object data) {
    // Logs the same fixed text for every diagnostic, without using code or data.
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
  }

  @Override
  public final void onResultReceived(int code, Object data) {
    String message;
    switch (code) {
      case ProfileInstaller.RESULT_INSTALL_SUCCESS:
        message = "RESULT_INSTALL_SUCCESS";
        break;
      case ProfileInstaller.RESULT_ALREADY_INSTALLED:
        message = "RESULT_ALREADY_INSTALLED";
        break;
      case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION:
        message = "RESULT_UNSUPPORTED_ART_VERSION";
        break;
      case ProfileInstaller.RESULT_NOT_WRITABLE:
        message = "RESULT_NOT_WRITABLE";
        break;
      case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED:
        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        break;
      case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND:
        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        break;
      case ProfileInstaller.RESULT_IO_EXCEPTION:
        message = "RESULT_IO_EXCEPTION";
        break;
      case ProfileInstaller.RESULT_PARSE_EXCEPTION:
        message = "RESULT_PARSE_EXCEPTION";
        break;
      case ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS:
        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        break;
      case ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS:
        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        break;
      default:
        message = "";
        break;
    }
    // The three failure codes are logged at error level with data cast to Throwable, so for those
    // codes data must be a Throwable or null; a code not listed above is logged at debug level
    // with an empty message.
    if (code != ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND
        && code != ProfileInstaller.RESULT_IO_EXCEPTION
        && code != ProfileInstaller.RESULT_PARSE_EXCEPTION) {
      Log.d("ProfileInstaller", message);
    } else {
      Log.e("ProfileInstaller", message, (Throwable) data);
    }
  }
}
