// Stand-in for Compose foundation's ContentInViewNode.launchAnimation coroutine body (relocation).
package app.gesture;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnimationCoroutine implements Function2 {
    public final ScrollingNode node;
    public final ScrollAnimation animation;
    public final ScrollSpec spec;
    public final long offset;

    public AnimationCoroutine(ScrollingNode node, ScrollAnimation animation, ScrollSpec spec, long offset, Continuation completion) {
        this.node = node;
        this.animation = animation;
        this.spec = spec;
        this.offset = offset;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ScrollingNode node = this.node;
        p0.e_2 requests = (p0.e_2) node.animationQueue.y;
        CancellationException cancellation = null;
        try {
            node.pendingFling = true;
            animation.value = ScrollingNode.calculateDelta(node, spec, offset);
            Function1 beforeFrame = delta -> {
                float d = (Float) delta;
                float multiplier = node.reverseDirection ? 1f : -1f;
                float consumed = multiplier * node.density.scrollBy(multiplier * d);
                if (Math.abs(consumed) < Math.abs(d)) {
                    // Throws here; Compose instead cancels the animation job with this message.
                    throw new CancellationException("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + d + ")");
                }
                return Unit.INSTANCE;
            };
            // Called directly; Compose runs this inside a scroll block at default mutate priority.
            animation.animate(beforeFrame, new DispatchTask(node, animation, spec, 0), (Continuation) continuation);
            while (requests.X > 0) {
                ((PendingRequest) requests.j(0)).continuation.resumeWith(Unit.INSTANCE);
            }
        } catch (CancellationException e) {
            // Swallowed here; Compose rethrows it once the finally block has run.
            cancellation = e;
        } finally {
            node.pendingFling = false;
            Throwable cause = cancellation != null ? cancellation : new CancellationException();
            while (requests.X > 0) {
                ((PendingRequest) requests.j(0)).continuation.resumeWith(kotlin.ResultKt.createFailure(cause));
            }
            node.animationRunning = false;
        }
        return Unit.INSTANCE;
    }
}
