// Stand-in for kotlinx.coroutines' StandaloneCoroutine (the Job launch returns): a plain coroutine on kotlin.coroutines.
package k6;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class StandaloneCoroutine implements coroutine.Scope, Continuation {
    public final CoroutineContext context;
    public volatile boolean cancelled;

    public StandaloneCoroutine(CoroutineContext context) {
        this.context = context;
    }

    // DEFAULT goes through the context's ContinuationInterceptor when it has one; UNDISPATCHED (or no
    // interceptor) runs the block at once. A coroutine cancelled before its block starts never runs it.
    void start(w_2 start, Function2 block) {
        Continuation body = new Body(this, block);
        ContinuationInterceptor interceptor = start == w_2.DEFAULT
                ? (ContinuationInterceptor) context.get(ContinuationInterceptor.Key) : null;
        (interceptor != null ? interceptor.interceptContinuation(body) : body).resumeWith(kotlin.Unit.INSTANCE);
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        ResultKt.throwOnFailure(result);
    }

    static final class Body implements Continuation {
        final StandaloneCoroutine coroutine;
        final Function2 block;

        Body(StandaloneCoroutine coroutine, Function2 block) {
            this.coroutine = coroutine;
            this.block = block;
        }

        @Override
        public CoroutineContext getContext() {
            return coroutine.context;
        }

        @Override
        public void resumeWith(Object ignored) {
            if (coroutine.cancelled) {
                return;
            }
            Object outcome;
            try {
                outcome = block.invoke(coroutine, coroutine);
            } catch (Throwable error) {
                outcome = ResultKt.createFailure(error);
            }
            if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                coroutine.resumeWith(outcome);
            }
        }
    }
}
