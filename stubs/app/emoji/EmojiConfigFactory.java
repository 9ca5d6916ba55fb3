// Stand-in for emoji2's DefaultEmojiCompatConfig: a config for the system emoji font provider, or null when there is none.
package app.emoji;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import app.emojiloader.FontMetadataLoader;
import app.fontconfig.FontRequestConfig;

public final class EmojiConfigFactory {
    public static FontRequestConfig create(Context context) {
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                // Passes only the authority and query; emoji2 also reads the provider's package
                // and signing certificates.
                return new FontRequestConfig(new FontMetadataLoader(context, provider.authority, "emojicompat-emoji-font"));
            }
        }
        return null;
    }
}
