// Stand-in for Jetpack Compose's SnapshotStateObserver (runtime): queued applied-change sets are drained into the scopes that read them.
package snapshot;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ApplyObserver {
    public final Object lock = new Object();
    public boolean sending;
    public final ScopeList pending = new ScopeList();
    public final ConcurrentLinkedQueue<Set<Object>> pendingChanges = new ConcurrentLinkedQueue<>();

    // Moves the next queued change set into the scopes that observed its states; false when nothing was queued.
    public boolean drainChanges() {
        Set<Object> changed = pendingChanges.poll();
        if (changed == null) {
            return false;
        }
        synchronized (lock) {
            for (int i = 0; i < pending.size; i++) {
                ObservedScope scope = (ObservedScope) pending.content[i];
                for (Object state : changed) {
                    if (scope.observed.contains(state)) {
                        scope.changes.add(state);
                    }
                }
            }
        }
        return true;
    }
}
