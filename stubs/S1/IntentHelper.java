// Stand-in for androidx.core's IntentCompat (renamed S1.IntentHelper by the shrinker): the typed EXTRA_STREAM getter.
package S1;

import android.content.Intent;

public final class IntentHelper {
    public static Object getStream(Intent intent) {
        return intents.IntentExtras.getStreamExtra(intent);
    }
}
