// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader.
package app.emojiinit;

import android.content.Context;

/**
 * Has no load method, unlike emoji2's loader, which loads the metadata on a background executor.
 */
public class BackgroundLoader {
    public final Context context;

    public BackgroundLoader(Context context) {
        this.context = context.getApplicationContext();
    }
}
