// Stand-in for kotlinx.coroutines' ContextScope (what CoroutineScope(context) makes).
package k6;

import kotlin.coroutines.CoroutineContext;

public final class ContextScope implements coroutine.Scope {
    public final CoroutineContext context;

    public ContextScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
