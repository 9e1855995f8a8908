package logging;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

/** Client side of the telemetry logging service binder. */
public final class LoggingService extends zaa {
    /**
     * This descriptor must match the remote service's interface, or the binder calls fail.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    public LoggingService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
