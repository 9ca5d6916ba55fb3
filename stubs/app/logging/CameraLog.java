// Stand-in for CameraX's Logger, renamed app.logging.CameraLog by the shrinker.
package app.logging;

import android.util.Log;

public final class CameraLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
