// Stand-in for Play services' shrunk logger: a tag, a message prefix and Log's level check.
package com.google.android.gms.common.internal;

import android.util.Log;

public final class n_2 {
    public final String tag;
    public final String prefix;

    public n_2(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    /** Whether messages of that level are logged under the tag. */
    public boolean a(int level) {
        return Log.isLoggable(tag, level);
    }

    /** The message with the prefix before it. */
    public String d(String message) {
        return prefix.concat(message);
    }
}
