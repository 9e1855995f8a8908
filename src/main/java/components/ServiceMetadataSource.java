package components;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads the manifest meta-data of one service of the app. */
public final class ServiceMetadataSource {
    public final Class service;

    public ServiceMetadataSource(Class service) {
        this.service = service;
    }

    /** The service's meta-data, or null when the service is not declared or has none. */
    public Bundle metadata(Context context) {
        try {
            // GET_META_DATA is required; without it metaData is always null.
            return context.getPackageManager()
                    .getServiceInfo(new ComponentName(context, service), PackageManager.GET_META_DATA)
                    .metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown when the service is not in the manifest; callers read null as nothing
            // declared.
            return null;
        }
    }
}
