// Stand-in for Jetpack Compose's Modifier.Node (ui), renamed B0.n_2 by the shrinker; f0 is its coroutineScope, g0 shouldAutoInvalidate.
package B0;

import kotlin.coroutines.EmptyCoroutineContext;

public abstract class n_2 {
    public node.Node layoutNode;
    k6.u_2 scope;

    public k6.u_2 f0() {
        if (scope == null) {
            scope = new k6.ContextScope(EmptyCoroutineContext.INSTANCE);
        }
        return scope;
    }

    public boolean g0() {
        return true;
    }
}
