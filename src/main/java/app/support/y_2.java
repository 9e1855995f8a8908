package app.support;

import android.util.Log;
import androidx.camera.core.impl.h1_2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** One camera: its internal state and last error, its capture session and the session configs attached to it. */
public final class y_2 {
    /** Capture session; b is its state, 2 once opened. */
    public static final class Session {
        public int b;
    }

    /** Session configs of the attached use cases. */
    public static final class Attached {
        public final List<h1_2> a = new ArrayList<>();

        public Collection<h1_2> c() {
            return a;
        }
    }

    /** Camera info; a is the camera id. */
    public static final class Info {
        public final String a;

        Info(String id) {
            a = id;
        }
    }

    public final Attached a = new Attached();
    public final Session l0 = new Session();
    public final Info Z;
    public u_2 d = u_2.INITIALIZED;
    /** Error recorded with the last state change, null when none. */
    public b0.f_2 e;

    public y_2(String cameraId) {
        Z = new Info(cameraId);
    }

    public void A(u_2 state) {
        // Passes a null error, so this also clears any error already recorded.
        B(state, null, false);
    }

    public void B(u_2 state, b0.f_2 error, boolean notifyNow) {
        // Logged before assigning, so the message shows the old state, e.g. INITIALIZED -->
        // OPENED.
        p("Transitioning camera internal state: " + d + " --> " + state, null);
        d = state;
        // Overwritten on every transition, so an error lasts only until the next state change.
        e = error;
    }

    public void p(String message, Throwable t) {
        // Prefixed with the camera id; Log.d accepts a null throwable.
        Log.d("Camera2CameraImpl", "{Camera@" + Z.a + "} " + message, t);
    }
}
