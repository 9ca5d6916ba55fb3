// Stand-in for Jetpack Compose's LaunchedEffectImpl (runtime), renamed n0.O_2 by the shrinker: launches its block when remembered, cancels it when forgotten.
package n0;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class O_2 implements RememberObserver {
    public final CoroutineContext context;
    public final Function2 block;
    Job job;

    public O_2(CoroutineContext context, Function2 block) {
        this.context = context;
        this.block = block;
    }

    @Override
    public void onRemembered() {
        job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Override
    public void onForgotten() {
        if (job != null) {
            // The job is cancelled with no cause, whereas Compose's LaunchedEffect passes a
            // left-composition cancellation exception.
            job.cancel((CancellationException) null);
            job = null;
        }
    }
}
