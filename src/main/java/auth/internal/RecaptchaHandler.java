/*
 * Serves two roles, chosen by which callback is used. As an OnCompleteListener, it opens the Uri
 * from a finished Task for the activity held in target. It uses a Custom Tab when a Custom Tabs
 * service exists, a plain browser intent otherwise, and zzaem.zzb when no VIEW handler exists. As
 * a Continuation, it turns a fetched config into a reCAPTCHA Enterprise client task and records
 * both in the SiteKeyClientCache held in target. mode picks the activity type in onComplete, then
 * always treats target as the cache, and identifier serves as browser application id, cache key
 * and error text.
 */
package auth.internal;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.AppContextHolder;

import browser.CustomTabLaunch;

import cache.SiteKeyClientCache;

import clients.RecaptchaClientFactory;

import com.google.android.gms.internal.firebase_auth_api.zzae;
import com.google.android.gms.internal.firebase_auth_api.zzaem;
import com.google.android.gms.internal.firebase_auth_api.zzahk;
import com.google.android.gms.internal.firebase_auth_api.zzv;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.auth.internal.RecaptchaActivity;

import customtabs.CustomTabBuilder;

import java.util.List;
import java.util.Objects;

public final class RecaptchaHandler implements Continuation, OnCompleteListener {

    /**
     * 1 selects the GenericIdpActivity path in onComplete; any other value selects the
     * RecaptchaActivity path. then never reads it.
     */
    public final int mode;

    public final String identifier;

    /**
     * Cast to a different type by each path, so the object supplied must match the mode and the
     * callback it is registered as.
     */
    public final Object target;

    public RecaptchaHandler(String identifier, int mode, Object target) {
        this.mode = mode;
        this.identifier = identifier;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Read only by the default branch, as a boolean: it stays 1 unless the Custom Tabs service
        // query comes back null or empty.
        int customTabsAvailable = 1;
        switch (mode) {
            case 1:
                GenericIdpActivity genericIdpActivity = (GenericIdpActivity) target;
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                // An implicit VIEW intent with no data is resolved first; if nothing handles it,
                // neither a tab nor a browser can open the link, so control drops to the log line
                // and zzaem.zzb with the identifier.
                if (genericIdpActivity.getPackageManager().resolveActivity(viewIntent, 0) != null) {
                    Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
                    // Any one installed Custom Tabs service is enough to prefer a tab over a plain
                    // browser intent.
                    List<ResolveInfo> customTabServices = genericIdpActivity.getPackageManager().queryIntentServices(serviceIntent, 0);
                    if (!(customTabServices == null || customTabServices.isEmpty())) {
                        CustomTabLaunch customTabLaunch = new CustomTabBuilder().build();
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.");
                        // The task result is read as the Uri to open; in this mode the tab is
                        // launched without the flags the default branch adds.
                        customTabLaunch.launchUrl(genericIdpActivity, (Uri) task.getResult());
                        return;
                    }
                    Intent browserIntent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                    // The extra passes identifier as the application id; NO_HISTORY keeps the page
                    // out of the back stack and NEW_TASK starts it in its own task.
                    browserIntent.putExtra("com.android.browser.application_id", identifier);
                    Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.");
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    genericIdpActivity.startActivity(browserIntent);
                    return;
                }
                Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                zzaem.zzb(genericIdpActivity, identifier);
                return;
            default:
                RecaptchaActivity recaptchaActivity = (RecaptchaActivity) target;
                Intent recaptchaViewIntent = new Intent("android.intent.action.VIEW");
                if (recaptchaActivity.getPackageManager().resolveActivity(recaptchaViewIntent, 0) != null) {
                    Intent recaptchaServiceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
                    List<ResolveInfo> recaptchaTabServices = recaptchaActivity.getPackageManager().queryIntentServices(recaptchaServiceIntent, 0);
                    if (recaptchaTabServices == null || recaptchaTabServices.isEmpty()) {
                        customTabsAvailable = 0;
                    }
                    if (customTabsAvailable != 0) {
                        CustomTabLaunch recaptchaTabLaunch = new CustomTabBuilder().build();
                        // Unlike mode 1, the tab intent here also gets NO_HISTORY and NEW_TASK
                        // before launch.
                        recaptchaTabLaunch.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        recaptchaTabLaunch.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        recaptchaTabLaunch.launchUrl(recaptchaActivity, (Uri) task.getResult());
                        return;
                    }
                    Intent recaptchaBrowserIntent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                    recaptchaBrowserIntent.putExtra("com.android.browser.application_id", identifier);
                    recaptchaBrowserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    recaptchaBrowserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    recaptchaActivity.startActivity(recaptchaBrowserIntent);
                    return;
                }
                Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                // Same fallback as mode 1, logged under the RecaptchaActivity tag.
                zzaem.zzb(recaptchaActivity, identifier);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // A failed task is turned into a failed task carrying a RecaptchaException with the same
        // message. requireNonNull requires both the exception and its message to be present.
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            String message = exception.getMessage();
            Objects.requireNonNull(message);
            return Tasks.forException(new RecaptchaException(message));
        }
        // On success the result is taken to be a zzahk config, and zza() gives the resource name
        // checked next.
        zzahk config = (zzahk) task.getResult();
        String siteKeyName = config.zza();
        // zzae.zzc decides whether the name counts as missing; if so the task fails with a
        // RecaptchaException that names the tenant or project identifier.
        if (zzae.zzc(siteKeyName)) {
            return Tasks.forException(new RecaptchaException("No Recaptcha Enterprise siteKey configured for tenant/project " + this.identifier));
        }
        // The configured key is a '/'-separated resource path whose fourth segment is the site key.
        List<String> parts = zzv.zza('/').zza(siteKeyName);
        // Example: a name of a/b/c/d gives site key d, while a/b/c has three parts and gives null,
        // which fails below.
        String siteKey = parts.size() == 4 ? parts.get(3) : null;
        if (TextUtils.isEmpty(siteKey)) {
            // This failure is a plain Exception, not a RecaptchaException, so callers that filter
            // on that type see it differently.
            return Tasks.forException(new Exception("Invalid siteKey format " + siteKeyName));
        }
        if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
            Log.i("RecaptchaHandler", "Successfully obtained site key for tenant " + this.identifier);
        }
        SiteKeyClientCache cache = (SiteKeyClientCache) this.target;
        RecaptchaClientFactory clientFactory = cache.clientFactory;
        AppContextHolder appHolder = cache.app;
        // checkActive runs before the context is read; the context is then cast to Application
        // because fetchTaskClient takes one.
        appHolder.checkActive();
        Application application = (Application) appHolder.context;
        // Dereferences the factory so that a null one fails here with a NullPointerException; the
        // factory is not otherwise used.
        clientFactory.getClass();
        Task<RecaptchaTasksClient> fetchTaskClient = Recaptcha.fetchTaskClient(application, siteKey);
        // Config and client are written under one lock so code holding cache.lock sees them
        // together; the pending Task is stored under identifier, not its eventual client.
        synchronized (cache.lock) {
            cache.config = config;
            cache.clients.put(this.identifier, fetchTaskClient);
        }
        // The client task becomes this continuation's result.
        return fetchTaskClient;
    }
}
