package customtabs;

import android.content.Intent;
import android.os.Bundle;
import browser.CustomTabLaunch;

/** Builds a custom tab launch: a VIEW intent carrying the (session-less) custom tabs session extra. */
public final class CustomTabBuilder {
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";

    public CustomTabLaunch build() {
        Bundle extras = new Bundle();
        // The extra must be present even with a null binder; its presence marks the intent as a
        // custom tab.
        extras.putBinder(EXTRA_SESSION, null);
        return new CustomTabLaunch(new Intent(Intent.ACTION_VIEW).putExtras(extras));
    }
}
