package flags;

import android.os.IInterface;

import params.InitParams;

/**
 * Binder interface for reading boolean, int, long and string flag values.
 */
public interface FlagProvider extends IInterface {
    boolean getBooleanFlagValue(String str, boolean z, int i);

    int getIntFlagValue(String str, int i, int i2);

    long getLongFlagValue(String str, long j, int i);

    String getStringFlagValue(String str, String str2, int i);

    void init(InitParams initParams);
}
