package browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** A custom tab ready to open: the intent that opens a URL in it. */
public final class CustomTabLaunch {
    public final Intent intent;

    public CustomTabLaunch(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        // This sets data on the shared intent, so each launch replaces the previous URL.
        intent.setData(url);
        context.startActivity(intent);
    }
}
