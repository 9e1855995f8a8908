/*
 * Holds one app's last fetched reCAPTCHA config and a client task per tenant. The map is a plain
 * HashMap and config is a plain field, so every read and write of either must hold lock.
 */
package cache;

import app.AppContextHolder;
import clients.RecaptchaClientFactory;
import com.google.android.gms.internal.firebase_auth_api.zzahk;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaTasksClient;
import java.util.HashMap;
import java.util.Map;

/** The last fetched reCAPTCHA config and the client task per tenant, guarded by lock. */
public final class SiteKeyClientCache {
    public final AppContextHolder app;
    public final RecaptchaClientFactory clientFactory;
    public final Object lock = new Object();
    public zzahk config;
    /**
     * This map holds tasks, not clients, so an entry may still be running or may have failed when
     * it is read.
     */
    public final Map<String, Task<RecaptchaTasksClient>> clients = new HashMap<>();

    public SiteKeyClientCache(AppContextHolder app, RecaptchaClientFactory clientFactory) {
        this.app = app;
        this.clientFactory = clientFactory;
    }
}
