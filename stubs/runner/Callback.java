// Stand-in for the stores' executor tasks (kind 27: disk cache cleanup, 28: preferences write), as runner.Callback.
package runner;

import disk.DiskStore;
import java.io.IOException;
import java.io.UncheckedIOException;
import prefs.PreferenceStore;

public final class Callback implements Runnable {
    public final int kind;
    public final Object target;

    public Callback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 27) {
            ((DiskStore) target).trimToSize();
            return;
        }
        try {
            ((PreferenceStore) target).writeToFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
