// Stand-in for Firebase Messaging's shrunk intent-handling service base.
package com.google.firebase.messaging;

import android.content.Intent;

public abstract class g_2 {
    /** Read by callers only so that this class is initialized. */
    public static int a;

    public abstract void handleIntent(Intent intent);
}
