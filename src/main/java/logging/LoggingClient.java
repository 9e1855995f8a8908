package logging;

import android.os.IBinder;

import com.google.android.gms.common.internal.f_2;

/** Telemetry logging client bound to the given service binder. */
public final class LoggingClient extends f_2 {
    public LoggingClient(IBinder binder) {
        super(binder);
    }

    @Override
    protected Object createService(IBinder binder) {
        // Wraps the binder in the logging service proxy.
        return new LoggingService(binder);
    }
}
