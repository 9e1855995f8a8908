/*
 * Has no state, so the single DEFAULT instance can be shared; diagnostics log only their code, and
 * results also log a Throwable passed as data.
 */
package profiles;

import android.util.Log;

import androidx.profileinstaller.ProfileInstaller;

/** DEFAULT logs each profile installer diagnostic and result under "ProfileInstaller". */
public final class ProfileCallbacks implements ProfileInstaller.DiagnosticsCallback {
    public static final ProfileCallbacks DEFAULT = new ProfileCallbacks();

    @Override
    public void onDiagnosticReceived(int code, Object data) {
        Log.d("ProfileInstaller", "diagnostic " + code);
    }

    @Override
    public void onResultReceived(int code, Object data) {
        // A Throwable result is logged at error level with its stack trace; any other data is
        // dropped.
        if (data instanceof Throwable) {
            Log.e("ProfileInstaller", "result " + code, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", "result " + code);
        }
    }
}
