/*
 * Wraps an IBinder together with the flag-provider interface descriptor string and passes both to
 * its base class.
 */
package flags;

import android.os.IBinder;

import com.google.android.gms.internal.flags.zza;

public final class FlagProviderStub extends zza implements FlagProvider {
    public FlagProviderStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.flags.IFlagProvider");
    }
}
