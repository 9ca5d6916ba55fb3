// Stand-in for Compose foundation's UpdatableAnimationState (relocation): animates value to zero with the spring spec.
package app.gesture;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScrollAnimation {
    public static final W.n_2 TARGET_VECTOR = new W.n_2(0f);
    static final long FRAME_NANOS = 16_000_000L;
    public final W.a0_2 animationSpec;
    public float value;
    public W.n_2 velocityVector = new W.n_2(0f);
    public long lastFrameTimeNanos = Long.MIN_VALUE;

    public ScrollAnimation(W.a0_2 animationSpec) {
        this.animationSpec = animationSpec;
    }

    // animateToZero (suspend): with no frame clock here, frames are stepped 16 ms apart without waiting.
    public Object animate(Function1 beforeFrame, Function0 afterFrame, Continuation continuation) {
        float durationScale = 1f;
        long frameTime = System.nanoTime();
        try {
            while (Math.abs(value) >= 0.01f) {
                new AnimationFrameCallback(this, durationScale, beforeFrame).invoke(frameTime);
                frameTime += FRAME_NANOS;
                afterFrame.invoke();
            }
        } finally {
            lastFrameTimeNanos = Long.MIN_VALUE;
            velocityVector = new W.n_2(0f);
        }
        return Unit.INSTANCE;
    }
}
