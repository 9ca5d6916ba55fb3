// Stand-in for Jetpack Compose's SnapshotStateObserver.ObservedScopeMap (runtime): the states one scope read, its pending changes and its callback.
package snapshot;

import java.util.HashSet;

public final class ObservedScope {
    public final HashSet<Object> observed = new HashSet<>();
    public final ChangeSet changes = new ChangeSet();
    public final kotlin.jvm.functions.Function1<Object, Object> onChanged;

    public ObservedScope(kotlin.jvm.functions.Function1<Object, Object> onChanged) {
        this.onChanged = onChanged;
    }
}
