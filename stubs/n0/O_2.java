// Stand-in for Jetpack Compose's LaunchedEffectImpl (runtime), renamed n0.O_2 by the shrinker: launches its block when remembered, cancels it when forgotten.
package n0;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class O_2 implements RememberObserver {
    public final CoroutineContext context;
    public final Function2 block;
    k6.StandaloneCoroutine job;

    public O_2(CoroutineContext context, Function2 block) {
        this.context = context;
        this.block = block;
    }

    @Override
    public void onRemembered() {
        job = k6.x_2.p(new k6.ContextScope(context), null, null, block, 3);
    }

    @Override
    public void onForgotten() {
        if (job != null) {
            job.cancel();
            job = null;
        }
    }
}
