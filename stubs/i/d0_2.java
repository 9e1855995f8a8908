// Stands in for a shared runnable; kind 7 reports a session error to the session's listener.
package i;

import androidx.camera.core.impl.e1_2;
import androidx.camera.core.impl.h1_2;

public final class d0_2 implements Runnable {
    final Object a;
    final Object b;

    public d0_2(Object first, Object second, int kind) {
        a = first;
        b = second;
    }

    @Override
    public void run() {
        ((e1_2) a).a((h1_2) b);
    }
}
