// Stand-in for Jetpack Compose's Modifier.Node (ui), renamed B0.n_2 by the shrinker; f0 is its coroutineScope, g0 shouldAutoInvalidate.
package B0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public abstract class n_2 {
    public node.Node layoutNode;
    CoroutineScope scope;

    // Unconfined: a launched block starts at once on the calling thread.
    public CoroutineScope f0() {
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        }
        return scope;
    }

    public boolean g0() {
        return true;
    }
}
