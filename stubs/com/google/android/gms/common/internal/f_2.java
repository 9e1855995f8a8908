// Stands in for Play services' client base: hands out the service interface over a given binder.
package com.google.android.gms.common.internal;

import android.os.IBinder;

public abstract class f_2 {
    private final IBinder binder;
    private Object service;

    protected f_2(IBinder binder) {
        this.binder = binder;
    }

    protected abstract Object createService(IBinder binder);

    /**
     * This never checks a connection; the real client throws when not connected.
     */
    public final synchronized Object getService() {
        if (service == null) {
            service = createService(binder);
        }
        return service;
    }
}
