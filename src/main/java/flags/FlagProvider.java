/*
 * Binder interface for reading typed flag values by name, each taking a default and an int source
 * argument, plus an init call that takes InitParams.
 */
package flags;

import android.os.IInterface;

import params.InitParams;

public interface FlagProvider extends IInterface {
    boolean getBooleanFlagValue(String name, boolean defaultValue, int source);

    int getIntFlagValue(String name, int defaultValue, int source);

    long getLongFlagValue(String name, long defaultValue, int source);

    String getStringFlagValue(String name, String defaultValue, int source);

    void init(InitParams initParams);
}
