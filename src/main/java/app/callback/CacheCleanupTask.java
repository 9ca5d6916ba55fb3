package app.callback;

import java.io.File;
import java.util.List;

/** Kind 20: deletes the given cached file paths. */
public final class CacheCleanupTask implements Runnable {
    public final int kind;
    public final List paths;

    public CacheCleanupTask(int kind, List paths) {
        this.kind = kind;
        this.paths = paths;
    }

    @Override
    public final void run() {
        for (Object path : this.paths) {
            new File((String) path).delete();
        }
    }
}
