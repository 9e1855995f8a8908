package emojiconfig;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import emoji.EmojiConfig;
import emoji.FontMetadataLoader;

/** Builds the emoji configuration from the system's emoji font provider, if one is installed. */
public final class ConfigFactory {
    /**
     * Providers are found by querying content providers that handle this intent action.
     */
    static final String ACTION = "androidx.content.action.LOAD_EMOJI_FONT";

    private ConfigFactory() {}

    /** Returns null when no system app provides the emoji font. */
    public static EmojiConfig create(Context context) {
        // Only providers from system-flagged apps count. The first match, in the order the package
        // manager returns them, wins.
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(new Intent(ACTION), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new EmojiConfig(new FontMetadataLoader(context, provider.authority));
            }
        }
        // Reached when the query finds nothing or no provider belongs to a system app.
        return null;
    }
}
