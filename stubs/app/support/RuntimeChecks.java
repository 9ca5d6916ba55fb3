// Stand-in for CameraX's Threads.checkMainThread, renamed app.support.RuntimeChecks by the shrinker.
package app.support;

import android.os.Looper;

public final class RuntimeChecks {
    public static void check() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
