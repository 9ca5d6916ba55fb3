/*
 * Advances a shared ScrollAnimation by one frame. The frame time in nanoseconds becomes a play
 * time, the animation spec gives the new value and velocity for that play time, both are written
 * back to the animation, and the drop in value is passed to the callback. A zero threshold takes
 * the play time from the spec's d call instead of from elapsed time.
 */
package app.gesture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationFrameCallback implements Function1 {
    public final ScrollAnimation animation;
    public final float threshold;
    public final Function1 callback;

    public AnimationFrameCallback(ScrollAnimation animation, float threshold, Function1 callback) {
        this.animation = animation;
        this.threshold = threshold;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        long j;
        long l = (Long) value;
        ScrollAnimation animation = this.animation;
        // On the first frame the stored time is set to the frame time, so the elapsed time starts
        // at zero rather than at the sentinel.
        if (animation.lastFrameTimeNanos == Long.MIN_VALUE) {
            animation.lastFrameTimeNanos = l;
        }
        float currentValue = animation.value;
        W.n_2 valueVector = new W.n_2(currentValue);
        float f = this.threshold;
        W.n_2 target = ScrollAnimation.TARGET_VECTOR;
        if (f == 0.0f) {
            j = animation.animationSpec.d(new W.n_2(currentValue), target, animation.velocityVector);
        } else {
            // Elapsed nanoseconds are divided by the threshold; 16,000,000 ns elapsed with a
            // threshold of 2.0 gives a play time of 8,000,000.
            double scaledTime = (l - animation.lastFrameTimeNanos) / f;
            if (Double.isNaN(scaledTime)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            j = Math.round(scaledTime);
        }
        float f2 = ((W.n_2) animation.animationSpec.o(j, valueVector, target, animation.velocityVector)).a;
        // Velocity is replaced only after the value is computed, because both spec calls must see
        // the previous velocity.
        animation.velocityVector = (W.n_2) animation.animationSpec.E(j, valueVector, target, animation.velocityVector);
        animation.lastFrameTimeNanos = l;
        // Step is old value minus new, so a value moving from 100 to 80 reports 20 to the
        // callback.
        float step = animation.value - f2;
        animation.value = f2;
        Float stepValue = step;
        this.callback.invoke(stepValue);
        return Unit.INSTANCE;
    }
}
