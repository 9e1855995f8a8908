// Stands in for reCAPTCHA's task client: its token for an action names the site key and the action.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RecaptchaTasksClient {
    public final String siteKey;

    public RecaptchaTasksClient(String siteKey) {
        this.siteKey = siteKey;
    }

    public Task<String> executeTask(RecaptchaAction action) {
        // Real reCAPTCHA fetches an opaque token from its service; this one is built locally.
        return Tasks.forResult(siteKey + ":" + action.action);
    }
}
