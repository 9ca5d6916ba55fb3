/*
 * Keeps the callback, speed and result of a suspended ScrollAnimation.animate call; invokeSuspend
 * stores the resumed value, sets the top bit of labelBits and calls animate on the owner again
 * with this continuation.
 */
package app.gesture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class ScrollContinuation extends ContinuationImpl {
    public Function0 callback;
    public float speed;
    public K5.c_2 result;
    public final ScrollAnimation owner;
    public Object resultValue;
    public int labelBits;

    public ScrollContinuation(ScrollAnimation owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.resultValue = resultValue;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.animate(null, null, this);
    }
}
